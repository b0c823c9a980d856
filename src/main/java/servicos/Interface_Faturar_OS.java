/*
 * Shows a modal dialog for invoicing one service order. While it is built, it loads the registered
 * payment methods from the FORMAS_PAGAMENTO table into a combo box, as "id - description", with
 * none selected. On Confirmar it reads the id back out of the chosen item and stores it in
 * Class_Armazena_Formas_Pagamento. It then parses the discount and passes it, with SERVICO_ID, to
 * Class_Faturar_Servico.Faturar. The static SERVICO_ID and pending-total field are never filled
 * here, so other code must set them before the user confirms.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

public class Interface_Faturar_OS extends javax.swing.JDialog {

    /**
     * Read only by the confirm handler and passed straight to Faturar, so it has to hold the
     * target service order's id before Confirmar is pressed.
     */
    public static Integer SERVICO_ID;
    /**
     * Static, yet reassigned on each construction, so these references always point at the fields
     * of the most recently built dialog.
     */
    public static JTextField txt_total_pendente;
    public static JTextField txt_total_desconto;
    protected JComboBox<String> txt_forma_pagamento;
    protected JButton btn_confirmar;
    private JButton btn_cancelar;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;

    /**
     * The call order matters: initComponents creates the combo box that Formas_Pagamento fills.
     */
    public Interface_Faturar_OS(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Formas_Pagamento();
        // Runs after pack has sized the dialog, so a null component centres it on the screen.
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        txt_total_pendente = new JTextField();
        jLabel2 = new JLabel();
        txt_total_desconto = new JTextField();
        jLabel3 = new JLabel();
        txt_forma_pagamento = new JComboBox<>();
        btn_confirmar = new JButton();
        btn_cancelar = new JButton();

        // Closing the window behaves like Cancelar: the dialog is disposed and nothing is
        // invoiced.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Faturar O.S.");
        setResizable(false);

        jLabel1.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel1.setText("Total Pendente:");

        // The pending total is display-only and is filled by other code, while the discount field
        // stays editable for the user.
        txt_total_pendente.setEditable(false);
        txt_total_pendente.setFont(new Font("Verdana", 0, 14)); // NOI18N
        txt_total_pendente.setHorizontalAlignment(JTextField.RIGHT);

        jLabel2.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel2.setText("Desconto:");

        txt_total_desconto.setFont(new Font("Verdana", 0, 14)); // NOI18N
        txt_total_desconto.setHorizontalAlignment(JTextField.RIGHT);

        jLabel3.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel3.setText("Forma de Pagamento:");

        txt_forma_pagamento.setFont(new Font("Verdana", 0, 12)); // NOI18N

        btn_confirmar.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Both button icons are loaded from the classpath under /imagens.
        btn_confirmar.setIcon(new ImageIcon(getClass().getResource("/imagens/sucesso.png"))); // NOI18N
        btn_confirmar.setText("Confirmar");
        btn_confirmar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_confirmarActionPerformed(evt);
            }
        });

        btn_cancelar.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_cancelar.setIcon(new ImageIcon(getClass().getResource("/imagens/cancelar.png"))); // NOI18N
        btn_cancelar.setText("Cancelar");
        btn_cancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_total_pendente, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                        .addComponent(txt_total_desconto)
                        .addComponent(txt_forma_pagamento, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(btn_cancelar, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btn_confirmar, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(txt_total_pendente, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(txt_total_desconto, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(txt_forma_pagamento, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btn_confirmar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_cancelar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        // Sizes the dialog from the layout's preferred sizes, such as the 220-pixel minimum width
        // of the text fields.
        pack();
    }

    /* FORMAS DE PAGAMENTO CADASTRADAS ("<ID> - <DESCRICAO>"), NENHUMA SELECIONADA */
    private void Formas_Pagamento() {
        // Try-with-resources closes the result set, statement and connection in reverse order,
        // even when the query fails.
        try (Connection conn = Class_Conexao.GetConnection();
             PreparedStatement Pstmt = conn.prepareStatement("select FORMA_PAG_ID, FORMA_PAG_DESCR from FORMAS_PAGAMENTO order by FORMA_PAG_ID");
             ResultSet rs = Pstmt.executeQuery()) {
            while (rs.next()) {
                // The "id - description" shape built here is what the confirm handler parses to
                // recover the numeric id.
                txt_forma_pagamento.addItem(rs.getInt(1) + " - " + rs.getString(2));
            }
            // Clearing the selection forces an explicit choice, because the confirm handler
            // accepts only an index above -1.
            txt_forma_pagamento.setSelectedIndex(-1);
        } catch (SQLException e) {
            // After an SQL error the dialog still opens, keeping any items already added before
            // the failure.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    private void btn_confirmarActionPerformed(ActionEvent evt) {
        if (txt_forma_pagamento.getSelectedIndex() > -1) {
            String forma = String.valueOf(txt_forma_pagamento.getSelectedItem());
            // The shared list is emptied first, so it holds only the method chosen in this dialog.
            Class_Armazena_Formas_Pagamento.getListaFormaPagamento().clear();
            // The id is the text before the first hyphen. For "3 - Cartao", substring gives "3 ",
            // trim gives "3", and parseInt gives 3.
            Class_Armazena_Formas_Pagamento.SetFormaPagamento(Integer.parseInt(forma.substring(0, forma.indexOf("-")).trim()));

            // Converts Brazilian number format to Java's: "1.234,56" loses its thousands dots to
            // become "1234,56", then the comma turns into a point, giving 1234.56. The field must
            // hold a number in that format.
            Double desconto = Double.parseDouble(txt_total_desconto.getText().replace(".", "").replace(",", "."));
            // The dialog closes only when Faturar returns true, and it stays open for another try
            // when it returns false.
            if (Class_Faturar_Servico.Faturar(SERVICO_ID, desconto)) {
                dispose();
                // Reloads the service list after the dialog is disposed, so the newly invoiced
                // order's state is shown.
                Interface_Servicos.Servicos();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Selecione a forma de pagamento!");
        }
    }
}
