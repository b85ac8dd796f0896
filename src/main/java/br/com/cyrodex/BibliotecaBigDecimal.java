package br.com.cyrodex;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BibliotecaBigDecimal {

    /**
     * Formata no padrão brasileiro, com duas casas decimais: 1234.5 vira 1.234,50; null vira "".
     */
    public static String bigDecimalToString(BigDecimal valor) {
        if (valor == null) return "";
        return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(valor);
    }
}
