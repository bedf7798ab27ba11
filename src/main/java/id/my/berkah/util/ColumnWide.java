/*
 * Pairs a column name with an integer width; Lov takes an array of these as its colWide argument.
 */
package id.my.berkah.util;

public class ColumnWide {
    String columnName;
    int columnWide;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getColumnWide() {
        return columnWide;
    }

    public void setColumnWide(int columnWide) {
        this.columnWide = columnWide;
    }
}
