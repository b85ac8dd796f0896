package br.com.cyrodex;

public class Biblioteca {

    /**
     * Devolve o texto com a primeira letra maiúscula e o resto sem mudança.
     */
    public static String capitalize(String texto) {
        return texto.substring(0, 1).toUpperCase() + texto.substring(1);
    }
}
