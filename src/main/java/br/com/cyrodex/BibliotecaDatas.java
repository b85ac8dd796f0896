package br.com.cyrodex;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class BibliotecaDatas {

    /**
     * Formata a data com o padrão dado, por exemplo "dd/MM/yyyy".
     */
    public static String format(LocalDateTime data, String padrao) {
        return data.format(DateTimeFormatter.ofPattern(padrao));
    }
}
