package servicos;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/* CAIXA DE MARCACAO NO CABECALHO DA COLUNA: UM CLIQUE MARCA OU DESMARCA TODAS AS LINHAS */
public class Class_CheckBox_Table_Header_Servicos_Faturadas extends JCheckBox implements TableCellRenderer {

    public Class_CheckBox_Table_Header_Servicos_Faturadas(final JTableHeader header, final int column) {
        setHorizontalAlignment(CENTER);
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                JTable table = header.getTable();
                if (table.convertColumnIndexToModel(header.columnAtPoint(evt.getPoint())) == column) {
                    setSelected(!isSelected());
                    for (int i = 0; i < table.getRowCount(); i++) {
                        table.setValueAt(isSelected(), i, column);
                    }
                    Interface_Servicos.SelectionInterval();
                    header.repaint();
                }
            }
        });
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return this;
    }
}
