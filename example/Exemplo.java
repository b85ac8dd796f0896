/*
 * Prints the table-model source that BibliotecaTableModel generates for Cliente, whose fields mix
 * static, transient, snake_case, enum, BigDecimal, date and primitive kinds.
 */
import br.com.cyrodex.BibliotecaTableModel;
import java.math.BigDecimal;
import java.time.LocalDateTime;

public class Exemplo {

    public static void main(String[] args) {
        System.out.print(BibliotecaTableModel.generateTableModel(Cliente.class));
    }
}

class Cliente {

    enum Situacao { ATIVO, INATIVO }

    static int total;
    private String nome;
    private BigDecimal limite_credito;
    private LocalDateTime data_cadastro;
    private Situacao situacao;
    private boolean vip;
    private transient String senha;
}
