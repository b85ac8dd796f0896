/*
 * Builds, by reflection, the Java source text of a Swing AbstractTableModel subclass for a given
 * class and returns it as a string. generateTableModel writes the imports, the fields, the
 * overridden model methods and the list helpers. It relies on filterValidFields to choose the
 * columns and on getTypeName to write each column's class literal. The generated model keeps its
 * rows in a list and reads each cell at runtime by looking up a field by name, formatting
 * BigDecimal and LocalDateTime values through helper libraries.
 */
package br.com.cyrodex;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BibliotecaTableModel {

    /**
     * The colunas, nomeColunas and types arrays are all built from the same validFields list, so
     * index i refers to the same field in all three. For a class named Produto the output declares
     * ProdutoTableModel with a list field named produtos.
     */
    public static <T> String generateTableModel(Class<T> clazz) {
        StringBuilder code = new StringBuilder();
        String className = clazz.getSimpleName();

        code.append("import javax.swing.table.AbstractTableModel;\n");
        code.append("import br.com.cyrodex.BibliotecaBigDecimal;\n");
        code.append("import br.com.cyrodex.BibliotecaDatas;\n");
        code.append("import java.lang.reflect.Field;\n");
        code.append("import java.math.BigDecimal;\n");
        code.append("import java.time.LocalDateTime;\n");
        code.append("import java.util.ArrayList;\n");
        code.append("import java.util.List;\n\n");
        code.append("public class ").append(className).append("TableModel extends AbstractTableModel {\n\n");
        // The list name is the simple name in lower case plus "s", so ItemPedido becomes
        // itempedidos. The same expression is repeated in every generated method that touches the
        // list, so the names must stay in step.
        code.append("    private List<").append(className).append("> ").append(className.toLowerCase()).append("s = new ArrayList<>();\n");

        Field[] fields = clazz.getDeclaredFields();

        // Ignora campos estáticos e transientes
        List<Field> validFields = filterValidFields(fields);

        // Colunas
        code.append("    private String[] colunas = {");
        // Headers pass each field name through the camel-case and capitalize helpers. The raw
        // names are kept separately in nomeColunas because the generated lookup calls
        // getDeclaredField, which needs the exact declared name.
        code.append(validFields.stream().map(Field::getName)
            .map(name -> "\"" + Biblioteca.capitalize(BibliotecaDAO.convertToCamelCase(name)) + "\"")
            .collect(Collectors.joining(", ")));
        code.append("};\n");

        // Nomes dos campos da classe
        code.append("    private String[] nomeColunas = {");
        code.append(validFields.stream().map(Field::getName)
            .map(name -> "\"" + name + "\"")
            .collect(Collectors.joining(", ")));
        code.append("};\n");

        // Tipos de colunas
        code.append("    Class[] types = new Class[]{");
        // JTable uses getColumnClass to choose a renderer and editor. Each entry here therefore
        // decides how that column is displayed.
        code.append(validFields.stream().map(field -> getTypeName(field.getType()))
            .collect(Collectors.joining(", ")));
        code.append("};\n\n");

        code.append("    @Override\n");
        code.append("    public Class<?> getColumnClass(int i) {\n");
        code.append("        return types[i];\n");
        code.append("    }\n\n");

        code.append("    @Override\n");
        code.append("    public String getColumnName(int i) {\n");
        code.append("        return colunas[i];\n");
        code.append("    }\n\n");

        code.append("    @Override\n");
        code.append("    public int getRowCount() {\n");
        code.append("        return ").append(className.toLowerCase()).append("s.size();\n");
        code.append("    }\n\n");

        code.append("    @Override\n");
        code.append("    public int getColumnCount() {\n");
        code.append("        return colunas.length;\n");
        code.append("    }\n\n");

        code.append("    @Override\n");
        code.append("    public Object getValueAt(int linha, int coluna) {\n");
        code.append("        ").append(className).append(" ").append(className.toLowerCase()).append(" = ").append(className.toLowerCase()).append("s.get(linha);\n");
        code.append("        return processRetornColumn(coluna, ").append(className.toLowerCase()).append(");");
        code.append("    }\n\n");
        
        // Método processRetornColumn
        code.append("private Object processRetornColumn(int coluna, ").append(className).append(" ").append(className.toLowerCase()).append(") throws IllegalArgumentException, SecurityException {\n");
        code.append("        try {\n");
        code.append("            Field field = ").append(className).append(".class.getDeclaredField(nomeColunas[coluna]);\n");
        code.append("            field.setAccessible(true);\n");
        code.append("            \n");
        code.append("            if (field.getType().isEnum()) {\n");
        code.append("                return field.get(").append(className.toLowerCase()).append(");\n");
        code.append("            }\n");
        code.append("            \n");
        // Class.toString yields text such as "class java.math.BigDecimal", so the generated checks
        // use contains rather than equality.
        code.append("            String type = field.getType().toString();\n");
        code.append("            \n");
        code.append("            if (type.contains(\"java.math.BigDecimal\")) {\n");
        code.append("                return BibliotecaBigDecimal.bigDecimalToString((BigDecimal) field.get(").append(className.toLowerCase()).append("));\n");
        code.append("            } \n");
        code.append("            \n");
        code.append("            if (type.contains(\"java.time.LocalDateTime\")) {\n");
        // LocalDateTime cells are shown with only the day, month and year pattern. Any time of day
        // is dropped from the displayed text.
        code.append("                return BibliotecaDatas.format((LocalDateTime) field.get(").append(className.toLowerCase()).append("), \"dd/MM/yyyy\");\n");
        code.append("            }\n");
        code.append("            \n");
        code.append("            return field.get(").append(className.toLowerCase()).append(");\n");
        code.append("        } catch (NoSuchFieldException | IllegalAccessException e) {\n");
        code.append("            e.printStackTrace();\n");
        code.append("            return null;\n");
        code.append("        }\n");
        code.append("    }");

        // Métodos para adicionar e manipular listas
        code.append("    public void addRow(").append(className).append(" ").append(className.toLowerCase()).append(") {\n");
        code.append("        this.").append(className.toLowerCase()).append("s.add(").append(className.toLowerCase()).append(");\n");
        code.append("        this.fireTableDataChanged();\n");
        code.append("    }\n\n");

        // The generated addList stores the caller's list itself rather than a copy. Later changes
        // the caller makes to that list show up in the table after the next fire event.
        code.append("    public void addList(List<").append(className).append("> ").append(className.toLowerCase()).append("List) {\n");
        code.append("        this.").append(className.toLowerCase()).append("s = ").append(className.toLowerCase()).append("List;\n");
        code.append("        this.fireTableDataChanged();\n");
        code.append("    }\n\n");

        code.append("    public List<").append(className).append("> getList() {\n");
        code.append("        return this.").append(className.toLowerCase()).append("s;\n");
        code.append("    }\n");
        code.append("}\n");

        return code.toString();
    }

    /**
     * Keeps the fields that are neither static nor transient, in the order getDeclaredFields
     * returned them. That order sets the column order of the generated model.
     */
    private static List<Field> filterValidFields(Field[] fields) {
        return Arrays.stream(fields)
            .filter(field -> !Modifier.isStatic(field.getModifiers()))
            .filter(field -> !Modifier.isTransient(field.getModifiers()))
            .collect(Collectors.toList());
    }

    /**
     * Primitive and wrapper types both map to the wrapper literal, because Field.get boxes
     * primitive values. For example, an int field gives "Integer.class". Any type not listed,
     * including LocalDateTime, enums, char, byte and short, falls back to "String.class".
     */
    private static String getTypeName(Class<?> type) {
        if (type == String.class) return "String.class";
        if (type == boolean.class || type == Boolean.class) return "Boolean.class";
        if (type == int.class || type == Integer.class) return "Integer.class";
        if (type == long.class || type == Long.class) return "Long.class";
        if (type == double.class || type == Double.class) return "Double.class";
        if (type == float.class || type == Float.class) return "Float.class";
        if (type == BigDecimal.class) return "BigDecimal.class";
        return "String.class";
    }
}
