/*
 * Lists payments already received, each with its client, and lets the user tick some of them and
 * import them as closed service orders. The constructor builds the table and loads it once from
 * the database. On import, the ids of the ticked rows are collected and each one is sent, together
 * with the typed description and the closing date, to the import routine. The code counts the
 * successes, reports them as "n de m", refreshes the service list and closes the frame.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

public class Interface_Importa_Contas_Receber extends javax.swing.JInternalFrame {

    protected JTable Table_Contas;
    protected JTextField txt_descricao;
    protected JDateChooser txt_data_encerramento;
    protected JButton btn_importar;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;

    public Interface_Importa_Contas_Receber() {
        initComponents();
        Contas_Recebidas();
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        Table_Contas = new JTable();
        jLabel1 = new JLabel();
        txt_descricao = new JTextField();
        jLabel2 = new JLabel();
        txt_data_encerramento = new JDateChooser();
        btn_importar = new JButton();

        setClosable(true);

        Table_Contas.setBackground(new Color(243, 243, 246));
        Table_Contas.setFont(new Font("Verdana", 0, 11)); // NOI18N
        Table_Contas.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "ID", "Cliente", "Valor Recebido", "Juros", ""
                }
        ) {
            // Declaring column 4 as Boolean makes JTable draw and edit it as a checkbox. The other
            // columns fall back to plain text.
            Class[] types = new Class[]{
                    Object.class, Object.class, Object.class, Object.class, Boolean.class
            };
            // Only the checkbox column can be edited, so the id and amounts shown cannot be
            // changed by hand before importing.
            boolean[] canEdit = new boolean[]{
                    false, false, false, false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        Table_Contas.setRowHeight(23);
        Table_Contas.setSelectionBackground(new Color(211, 225, 236));
        Table_Contas.setSelectionForeground(new Color(0, 0, 0));
        Table_Contas.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(Table_Contas);
        Table_Contas.getColumnModel().getColumn(0).setPreferredWidth(80);
        Table_Contas.getColumnModel().getColumn(1).setPreferredWidth(400);
        Table_Contas.getColumnModel().getColumn(2).setPreferredWidth(150);
        Table_Contas.getColumnModel().getColumn(3).setPreferredWidth(100);
        Table_Contas.getColumnModel().getColumn(4).setPreferredWidth(50);

        jLabel1.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel1.setText("Descrição:");

        txt_descricao.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel2.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel2.setText("Encerramento:");

        // Starts at today's date. The user can clear it, which the import check catches.
        txt_data_encerramento.setDate(new Date());
        txt_data_encerramento.setDateFormatString("dd/MM/yyyy");
        txt_data_encerramento.setFont(new Font("Verdana", 0, 12)); // NOI18N

        btn_importar.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_importar.setIcon(new ImageIcon(getClass().getResource("/imagens/pagamento_lembrete.png"))); // NOI18N
        btn_importar.setText("Importar");
        btn_importar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_importarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(txt_descricao, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jLabel2)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(txt_data_encerramento, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(btn_importar, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.CENTER)
                        .addComponent(jLabel1)
                        .addComponent(txt_descricao, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel2)
                        .addComponent(txt_data_encerramento, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_importar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5))
        );

        pack();
    }

    /* CONTAS RECEBIDAS NO FINANCEIRO, COM O CLIENTE DA CONTA A RECEBER */
    private void Contas_Recebidas() {
        DefaultTableModel contas = (DefaultTableModel) Table_Contas.getModel();
        // Empties the model first, so a reload never leaves duplicate rows.
        contas.setNumRows(0);
        // try-with-resources closes the ResultSet, the statement and the connection in reverse
        // order, even when the query throws.
        try (Connection conn = Class_Conexao.GetConnection();
             PreparedStatement Pstmt = conn.prepareStatement("select CONTA_REC_HIST_ID, CLIENTE_NOME, CONTA_REC_HIST_VALOR, CONTA_REC_HIST_JURO from CONTAS_RECEBIDAS"
                     + " inner join CONTAS_RECEBER on CONTAS_RECEBIDAS.CONTA_REC_ID = CONTAS_RECEBER.CONTA_REC_ID"
                     + " inner join CLIENTES on CONTAS_RECEBER.CONTA_REC_CLIENTE_ID = CLIENTES.CLIENTE_ID order by CONTA_REC_HIST_ID desc");
             ResultSet rs = Pstmt.executeQuery()) {
            while (rs.next()) {
                // The amounts are stored as text in the default locale. For example, 12.5 becomes
                // "12,50" under a Brazilian locale and "12.50" under a US one. Column 0 keeps the
                // Integer id, and column 4 starts unticked.
                contas.addRow(new Object[] {
                        rs.getInt(1),
                        rs.getString(2),
                        String.format("%.02f", rs.getDouble(3)),
                        String.format("%.02f", rs.getDouble(4)),
                        false
                });
            }
        } catch (SQLException e) {
            // On an SQL error, only the message is shown. Any rows added before the failure stay
            // in the table.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    private void btn_importarActionPerformed(ActionEvent evt) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < Table_Contas.getRowCount(); i++) {
            // Going through String.valueOf lets a null cell count as unticked, since "null" parses
            // to false.
            if (Boolean.parseBoolean(String.valueOf(Table_Contas.getValueAt(i, 4)))) {
                // The id comes back from column 0 by way of its text form, so it must hold a whole
                // number.
                ids.add(Integer.parseInt(String.valueOf(Table_Contas.getValueAt(i, 0))));
            }
        }

        // Checks that at least one row is ticked before checking for a date, so only the first
        // problem is reported.
        if (ids.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Selecione as contas a importar!");
        } else if (txt_data_encerramento.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Informe a data de encerramento!");
        } else {
            int importadas = 0;
            // Each account is imported on its own, and a failure does not stop the rest. For
            // example, if 3 are ticked and the second fails, the message reads "2 de 3".
            for (Integer id : ids) {
                if (Class_Importa_Contas_Recebidas_To_Servico.Importar_Contas_Receber(id, txt_descricao.getText(), txt_data_encerramento.getDate())) {
                    importadas++;
                }
            }
            JOptionPane.showMessageDialog(null, importadas + " de " + ids.size() + " conta(s) importada(s) para as O.S. encerradas!");
            // The list is refreshed and the frame closed even when nothing was imported.
            Interface_Servicos.Servicos();
            dispose();
        }
    }
}
