/*
 * Checks BibliotecaTableModel end to end: Produto's generated model is written to a temporary
 * package folder, compiled, loaded through a child class loader and driven by reflection, then
 * checked for row order, column names and classes, and formatted cell values.
 */
package br.com.cyrodex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.table.AbstractTableModel;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BibliotecaTableModelTest {

    @Test
    void generatedModelCompilesAndFillsTheTable(@TempDir Path dir) throws Exception {
        Path source = dir.resolve("br/com/cyrodex/ProdutoTableModel.java");
        Files.createDirectories(source.getParent());
        // The package line goes ahead of the generated text so the class name matches its folder
        // and the name loaded below.
        Files.writeString(source, "package br.com.cyrodex;\n" + BibliotecaTableModel.generateTableModel(Produto.class));
        // The compiler returns 0 on success; the test class path lets the generated code resolve
        // Produto.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", System.getProperty("java.class.path"), "-d", dir.toString(), source.toString()));

        // Using the test's loader as parent makes the generated class see this Produto, so
        // getMethod("addRow", Produto.class) matches.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{dir.toUri().toURL()}, getClass().getClassLoader())) {
            Class<?> modelClass = loader.loadClass("br.com.cyrodex.ProdutoTableModel");
            AbstractTableModel model = (AbstractTableModel) modelClass.getConstructor().newInstance();
            Produto primeiro = new Produto("Caneta", new BigDecimal("1234.5"),
                LocalDateTime.of(2024, 3, 5, 10, 30), Produto.Status.ATIVO, 7);
            Produto segundo = new Produto("Lápis", BigDecimal.ZERO,
                LocalDateTime.of(2023, 12, 31, 0, 0), Produto.Status.INATIVO, 2);
            List<Produto> lista = new ArrayList<>(List.of(primeiro));
            modelClass.getMethod("addList", List.class).invoke(model, lista);
            Produto semPreco = new Produto("Borracha", null, null, Produto.Status.ATIVO, 0);
            modelClass.getMethod("addRow", Produto.class).invoke(model, segundo);
            modelClass.getMethod("addRow", Produto.class).invoke(model, semPreco);

            // Rows keep insertion order: the list's entry first, then each addRow.
            assertEquals(List.of(primeiro, segundo, semPreco), modelClass.getMethod("getList").invoke(model));
            assertEquals(3, model.getRowCount());
            // Static contador and transient cache must give no column; the date and enum columns
            // report String, the int field Integer.
            Map<String, Class<?>> tipos = Map.of("Nome", String.class, "Preco", BigDecimal.class,
                "DataCadastro", String.class, "Status", String.class, "Quantidade", Integer.class);
            // Columns are found by name, so column order does not matter.
            Map<String, Integer> coluna = new HashMap<>();
            for (int i = 0; i < model.getColumnCount(); i++) {
                coluna.put(model.getColumnName(i), i);
                assertEquals(tipos.get(model.getColumnName(i)), model.getColumnClass(i));
            }
            assertEquals(tipos.keySet(), coluna.keySet());
            assertEquals("Caneta", model.getValueAt(0, coluna.get("Nome")));
            assertEquals("1.234,50", model.getValueAt(0, coluna.get("Preco")));
            assertEquals("0,00", model.getValueAt(1, coluna.get("Preco")));
            // Only day, month and year show; 10:30 is dropped.
            assertEquals("05/03/2024", model.getValueAt(0, coluna.get("DataCadastro")));
            assertEquals(Produto.Status.INATIVO, model.getValueAt(1, coluna.get("Status")));
            assertEquals(7, model.getValueAt(0, coluna.get("Quantidade")));
            // Row 2 is semPreco, so null price and date read as empty strings.
            assertEquals("", model.getValueAt(2, coluna.get("Preco")));
            assertEquals("", model.getValueAt(2, coluna.get("DataCadastro")));
        }
    }
}
