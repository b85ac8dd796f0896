package br.com.cyrodex;

public class BibliotecaDAO {

    /**
     * Converte snake_case em camelCase: data_cadastro vira dataCadastro. Um nome sem
     * sublinhado volta como está.
     */
    public static String convertToCamelCase(String nome) {
        StringBuilder camelCase = new StringBuilder();
        boolean proximaMaiuscula = false;
        for (char c : nome.toCharArray()) {
            if (c == '_') {
                proximaMaiuscula = true;
            } else {
                camelCase.append(proximaMaiuscula ? Character.toUpperCase(c) : c);
                proximaMaiuscula = false;
            }
        }
        return camelCase.toString();
    }
}
