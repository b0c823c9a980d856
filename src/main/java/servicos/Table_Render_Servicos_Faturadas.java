/*
 * Colours every cell of a row dark blue when the row's value in view column 6 has at least one
 * digit, otherwise black, over the default rendering.
 */
package servicos;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/* O.S. FATURADAS: AS QUE JA TEM NFS-E EMITIDA (NUMERO NA COLUNA 6) APARECEM EM AZUL */
public class Table_Render_Servicos_Faturadas extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // A null cell reads as "null", which has no digit, so its row stays black.
        if (String.valueOf(table.getValueAt(row, 6)).replaceAll("[^0-9]", "").trim().isEmpty()) {
            setForeground(Color.BLACK);
        } else {
            setForeground(Color.BLUE.darker());
        }
        return this;
    }
}
