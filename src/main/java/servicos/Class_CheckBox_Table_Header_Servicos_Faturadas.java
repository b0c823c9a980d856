/*
 * Renders a check box in one table header column that is shown selected only when the table has
 * rows and every row's cell in that column holds Boolean TRUE. A mouse listener on the header sets
 * all rows at once and then calls Interface_Servicos.SelectionInterval. A model listener repaints
 * the header on every change, so the box follows edits and reloads.
 */
package servicos;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/* CAIXA DE MARCACAO NO CABECALHO DA COLUNA: MARCADA QUANDO TODAS AS LINHAS ESTAO; UM CLIQUE MARCA OU DESMARCA TODAS AS LINHAS */
public class Class_CheckBox_Table_Header_Servicos_Faturadas extends JCheckBox implements TableCellRenderer {

    /**
     * Model index of the check cells, used both to read the rows and to match clicks.
     */
    private final int column;

    public Class_CheckBox_Table_Header_Servicos_Faturadas(final JTableHeader header, final int column) {
        this.column = column;
        setHorizontalAlignment(CENTER);
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                JTable table = header.getTable();
                // The clicked view column is converted to a model index, so the match still holds
                // if columns are moved.
                if (table.convertColumnIndexToModel(header.columnAtPoint(evt.getPoint())) == column) {
                    // Inverts the current state: when all rows are checked a click clears them
                    // all; otherwise, even with some checked, it checks them all.
                    boolean marcar = !Todas_Marcadas(table);
                    for (int i = 0; i < table.getRowCount(); i++) {
                        table.setValueAt(marcar, i, column);
                    }
                    Interface_Servicos.SelectionInterval();
                    header.repaint();
                }
            }
        });
        // A LISTA MUDOU (TAMBEM QUANDO E RECARREGADA): A CAIXA E DESENHADA DE NOVO CONFORME AS LINHAS
        header.getTable().getModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent evt) {
                header.repaint();
            }
        });
    }

    private boolean Todas_Marcadas(JTable table) {
        // An empty table counts as not all checked, so the box stays clear when there are no rows.
        boolean todas = table.getRowCount() > 0;
        for (int i = 0; todas && i < table.getRowCount(); i++) {
            todas = Boolean.TRUE.equals(table.getValueAt(i, column));
        }
        return todas;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelected(Todas_Marcadas(table));
        return this;
    }
}
