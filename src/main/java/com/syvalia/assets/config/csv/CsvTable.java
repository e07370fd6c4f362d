/*
 * Parses CSV text into a header and rows of string cells, then maps the rows onto objects by
 * reflection. parse keeps the first non-blank line as the header and each later non-blank line as
 * a row. rows builds one instance per row through the no-argument constructor. It writes each
 * non-empty cell to the field named by its column, converted according to that field's type.
 */
package com.syvalia.assets.config.csv;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.IntArray;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * One CSV table: the first line names the columns, which are the row class's field names; list
 * cells separate ids with ';'.
 */
public final class CsvTable {
    public String[] header;
    public final ArrayList<String[]> cells = new ArrayList<>();

    public static CsvTable parse(String text) {
        CsvTable table = new CsvTable();
        // Lines are split on \n only; trim then drops a trailing \r and any edge spaces, and blank
        // lines are skipped.
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (table.header == null) {
                table.header = split(line);
            } else {
                table.cells.add(split(line));
            }
        }
        return table;
    }

    /** Cells are separated by commas; a cell in double quotes may hold commas and "" for a quote. */
    private static String[] split(String line) {
        ArrayList<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // Inside quotes, "" gives one quote and skips its second character; for example
            // "a,""b""" yields the single cell a,"b".
            if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                cell.append('"');
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                cells.add(cell.toString());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        // The last cell is added after the loop, so a line ending in a comma gets a trailing empty
        // cell, and n commas always give n+1 cells.
        cells.add(cell.toString());
        return cells.toArray(new String[0]);
    }

    /** One object per row, each column written to the field of the same name. */
    public <T> ArrayList<T> rows(Class<T> type) {
        ArrayList<T> result = new ArrayList<>(cells.size());
        try {
            // Fields are resolved once per table from the header rather than once per row; an
            // unknown column raises NoSuchFieldException, which is wrapped below.
            Field[] fields = new Field[header.length];
            for (int c = 0; c < fields.length; c++) {
                fields[c] = field(type, header[c].trim());
            }
            for (String[] row : cells) {
                T object = type.getDeclaredConstructor().newInstance();
                // A short row leaves its later fields at their constructor defaults, and cells
                // beyond the header are ignored.
                for (int c = 0; c < fields.length && c < row.length; c++) {
                    if (!row[c].isEmpty()) {
                        fields[c].set(object, value(fields[c].getType(), row[c].trim()));
                    }
                }
                result.add(object);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become a GdxRuntimeException naming the row class; parse errors
            // thrown by value pass through unwrapped.
            throw new GdxRuntimeException("bad table for " + type.getSimpleName(), e);
        }
        return result;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // The walk goes up the class chain, so a column can name an inherited field.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // This lets private fields be written.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getSimpleName() + "." + name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Class<?> type, String cell) {
        if (type == int.class) {
            return Integer.parseInt(cell);
        } else if (type == long.class) {
            return Long.parseLong(cell);
        } else if (type == boolean.class) {
            // Only "1" or "true", in any case, counts as true; any other text, "yes" included, is
            // false.
            return cell.equals("1") || cell.equalsIgnoreCase("true");
        } else if (type.isEnum()) {
            // The cell must match a constant name exactly, otherwise valueOf throws
            // IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) type, cell);
        } else if (type == IntArray.class) {
            IntArray ids = new IntArray();
            // Example: "4; 7;9" becomes [4, 7, 9], since each piece is trimmed before parsing.
            for (String id : cell.split(";")) {
                ids.add(Integer.parseInt(id.trim()));
            }
            return ids;
        }
        // Any other field type, String included, gets the trimmed cell as it is.
        return cell;
    }
}
