package br.com.cyrodex;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class BibliotecaDatas {

    /**
     * Formata a data com o padrão dado, por exemplo "dd/MM/yyyy"; null vira "".
     */
    public static String format(LocalDateTime data, String padrao) {
        if (data == null) return "";
        return data.format(DateTimeFormatter.ofPattern(padrao));
    }
}
