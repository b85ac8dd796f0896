package br.com.cyrodex;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** Entidade de teste: pública, porque o model gerado é carregado por outro class loader. */
public class Produto {

    public enum Status { ATIVO, INATIVO }

    static int contador;
    private String nome;
    private BigDecimal preco;
    private LocalDateTime data_cadastro;
    private Status status;
    private int quantidade;
    private transient String cache;

    public Produto(String nome, BigDecimal preco, LocalDateTime dataCadastro, Status status, int quantidade) {
        this.nome = nome;
        this.preco = preco;
        this.data_cadastro = dataCadastro;
        this.status = status;
        this.quantidade = quantidade;
    }
}
