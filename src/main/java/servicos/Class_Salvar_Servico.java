/*
 * Saves service orders (ORDEM_SERVICO) with their product and service lines, reading every value
 * straight from static fields of the Swing forms Interface_Ordem_Servico and
 * Interface_Finaliza_Servico_Online. Each of the three methods opens a connection from
 * Class_Conexao, turns off auto-commit and writes the header row and both child tables as one
 * transaction. That transaction is committed at the end, or rolled back and rethrown to an outer
 * catch that shows the error in a dialog. All three share the same conversions: combo text with
 * "null" stripped, Brazilian number text turned into doubles, and the responsible person's id cut
 * from the text before the first "-". Steps that follow a successful commit, such as closing a
 * linked budget, syncing with the external server and clearing the form, run outside the
 * transaction.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import variaveis.Class_Variaveis_Servicos;

/**
 * Holds only static save routines; the state it reads and writes is static fields on the forms and
 * on Class_Variaveis_Servicos.
 */
public class Class_Salvar_Servico {

    /**
     * Inserts a new order from Interface_Ordem_Servico and returns its generated OS_ID. It returns
     * 0 when the opening date is empty, when the insert returned no id, or when the transaction
     * failed, so callers can test the result against 0.
     */
    protected static Integer Salvar_Servico() {
        // 0 is the "nothing saved" signal, so the early return and the rollback path leave or
        // reset it to 0.
        Integer OS_ID = 0;
        // The opening date is checked before any connection is opened, so an empty date costs no
        // database work and only shows the prompt.
        if (Interface_Ordem_Servico.txt_data.getDate() == null) {
            javax.swing.JOptionPane.showMessageDialog(null, "Informe a data de abertura!");
            return OS_ID;
        }
        // try-with-resources closes the connection on every path, including after the inner catch
        // rethrows.
        try ( Connection conn = Class_Conexao.GetConnection()) {
            // Formato de datas
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            // Date-only format, used below to drop the time part of the end date.
            SimpleDateFormat dff = new SimpleDateFormat("dd.MM.yyyy");
            // A O.S., os produtos e os serviços numa transação só: uma falha desfaz tudo e nada fica gravado
            conn.setAutoCommit(false);
            // This inner try exists so the transaction can be rolled back before the exception
            // reaches the outer catch.
            try {
                // The insert ends in "returning OS_ID", so it is run with executeQuery and the new
                // key is read from the single-row result. Placeholders 9 and 20 are filled inside
                // the responsible-person branch rather than in order.
                try ( PreparedStatement Pstmt = conn.prepareStatement("insert into " + "ORDEM_SERVICO(OS_USER_ID,OS_CLIENTE_ID,OS_DATA_ABERTURA,OS_EQUIPAMENTO,OS_NUMERO_SERIE,OS_DEFEITO,OS_LAUDO,OS_OBSERVACOES,OS_RESPONSAVEL,OS_STATUS,OS_VALOR,OS_SETOR,OS_GARANTIA,OS_RELEVANCIA,OS_PLACA,OS_COMISSAO,OS_KM,OS_COR,OS_ANO,OS_ONLINE_TECNICO,OS_DATA_TERMINO) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) returning OS_ID")) {
                    // The creating user comes from the shared session variable, not from the form,
                    // and neither update method sets this column.
                    Pstmt.setInt(1, Class_Variaveis_Servicos.USER_ID);
                    // The client id field must hold a plain integer; empty or non-numeric text
                    // throws NumberFormatException, which rolls back and is shown to the user.
                    Pstmt.setInt(2, Integer.parseInt(Interface_Ordem_Servico.txt_cliente_id.getText()));
                    // Formatting with seconds and parsing the text back drops the milliseconds, so
                    // a picker value of 14:30:15.678 is stored as 14:30:15.000.
                    Pstmt.setTimestamp(3, new java.sql.Timestamp(df.parse(df.format(Interface_Ordem_Servico.txt_data.getDate())).getTime()));
                    // String.valueOf turns a missing selection into the text "null", and the
                    // replace then empties it, so an unselected combo is stored as "".
                    Pstmt.setString(4, String.valueOf(Interface_Ordem_Servico.txt_equipamento.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(5, Interface_Ordem_Servico.txt_numero_serie.getText().trim());
                    Pstmt.setString(6, Interface_Ordem_Servico.txt_defeito.getText().trim());
                    // A new order starts with an empty technical report; in the code shown, only
                    // the finalization method fills it.
                    Pstmt.setString(7, "");
                    Pstmt.setString(8, Interface_Ordem_Servico.txt_observacoes.getText().trim());
                    // Index 0 and index -1 (no selection) both mean there is no responsible
                    // person, so both person columns are stored as NULL.
                    if (Interface_Ordem_Servico.txt_responsavel.getSelectedIndex() <= 0) {
                        Pstmt.setNull(9, java.sql.Types.INTEGER);
                        Pstmt.setNull(20, java.sql.Types.INTEGER);
                    } else {
                        // The item text is expected as "<id> - <name>". For "12 - name", indexOf
                        // gives 3 and substring(0, 3).trim() gives "12", which parses to 12.
                        Integer index = String.valueOf(Interface_Ordem_Servico.txt_responsavel.getSelectedItem()).indexOf("-");
                        // Exactly one of the two person columns receives the id: OS_ONLINE_TECNICO
                        // when the online service mode is on, otherwise OS_RESPONSAVEL. The other
                        // column is set to NULL.
                        if (Class_Variaveis_Servicos.SERVICOS_ONLINE) {
                            Pstmt.setNull(9, java.sql.Types.INTEGER);
                            Pstmt.setInt(20, Integer.parseInt(String.valueOf(Interface_Ordem_Servico.txt_responsavel.getSelectedItem()).substring(0, index).trim()));
                        } else {
                            Pstmt.setInt(9, Integer.parseInt(String.valueOf(Interface_Ordem_Servico.txt_responsavel.getSelectedItem()).substring(0, index).trim()));
                            Pstmt.setNull(20, java.sql.Types.INTEGER);
                        }
                    }
                    // A new order is created with status "Aberto"; neither update method changes
                    // the status.
                    Pstmt.setString(10, "Aberto");
                    // The value field uses Brazilian formatting. Removing the thousands dot turns
                    // "1.234,56" into "1234,56", and swapping the decimal comma gives "1234.56",
                    // which parses as 1234.56.
                    Pstmt.setDouble(11, Double.parseDouble(Interface_Ordem_Servico.txt_valor.getText().replace(".", "").replace(",", ".")));
                    Pstmt.setString(12, String.valueOf(Interface_Ordem_Servico.txt_setor.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(13, String.valueOf(Interface_Ordem_Servico.txt_garantia.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(14, String.valueOf(Interface_Ordem_Servico.txt_relevancia.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(15, Interface_Ordem_Servico.txt_placa.getText().toUpperCase().trim());
                    // Commission is written as 0 here, and both update methods also reset it to 0.
                    Pstmt.setDouble(16, 0);
                    Pstmt.setString(17, Interface_Ordem_Servico.txt_km.getText().trim());
                    Pstmt.setString(18, String.valueOf(Interface_Ordem_Servico.txt_cor.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(19, Interface_Ordem_Servico.txt_ano.getText().trim());
                    // The end date is optional; when it is present, it is stored as a date without
                    // a time.
                    if (Interface_Ordem_Servico.txt_data_termino.getDate() != null) {
                        // dff parses only the leading day.month.year of the full timestamp text
                        // and ignores the rest. Any time of day therefore becomes midnight of the
                        // same day in the default time zone.
                        Pstmt.setDate(21, new java.sql.Date(dff.parse(df.format(Interface_Ordem_Servico.txt_data_termino.getDate())).getTime()));
                    } else {
                        Pstmt.setNull(21, java.sql.Types.DATE);
                    }
                    // If the result has no row, OS_ID stays 0 and the child inserts are skipped,
                    // but the commit below still runs.
                    ResultSet rs = Pstmt.executeQuery();
                    if (rs.next()) {
                        OS_ID = rs.getInt(1);
                    }
                }
                // Child rows need the new key, so products and services are written only once a
                // positive OS_ID exists.
                if (OS_ID > 0) {
                    //Inicio salva produtos
                    try ( PreparedStatement Pstmt = conn.prepareStatement("insert into ORDEM_SERVICO_PRODUTOS(OS_ID,OS_PROD_ID,OS_PROD_QNT,OS_PROD_VALOR_UNI,OS_PROD_SUBTOTAL,OS_PROD_INF_ADD) values (?,?,?,?,?,?)")) {
                        // One insert per table row reuses the same prepared statement. Column 0
                        // holds the product id, 1 the description, 2 the quantity, 3 the unit
                        // value, 4 the subtotal and 5 the extra information.
                        for (int i = 0; i < Interface_Ordem_Servico.Table_Produtos.getRowCount(); i++) {
                            String descricao = String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 1)).toUpperCase().trim(), inf_add = String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 5));
                            // A "DIVERSOS" product with blank extra information gets "DIVERSOS" as
                            // its text. Any other product stores the cell text as is, which
                            // becomes "null" when the cell holds no object.
                            if (descricao.equals("DIVERSOS") && inf_add.trim().isEmpty()) {
                                inf_add = "DIVERSOS";
                            }
                            Pstmt.setInt(1, OS_ID);
                            Pstmt.setInt(2, Integer.parseInt(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 0))));
                            // Table cells only have their decimal comma swapped, so "2,5" becomes
                            // 2.5.
                            Pstmt.setDouble(3, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 2)).replace(",", ".")));
                            Pstmt.setDouble(4, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 3)).replace(",", ".")));
                            Pstmt.setDouble(5, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 4)).replace(",", ".")));
                            Pstmt.setString(6, inf_add);
                            Pstmt.execute();
                        }
                    }
                    //Fim salva produtos
                    //Inicio salva servicos
                    try ( PreparedStatement Pstmt = conn.prepareStatement("insert into ORDEM_SERVICO_SERVICOS(OS_ID,OS_SERVICO_DESCR,OS_SERVICO_QNT,OS_SERVICO_VALOR,OS_SERVICO_SUBTOTAL) values (?,?,?,?,?)")) {
                        // Service rows carry no product id: column 0 is the description, 1 the
                        // quantity, 2 the unit value and 3 the subtotal.
                        for (int i = 0; i < Interface_Ordem_Servico.Table_Servicos.getRowCount(); i++) {
                            Pstmt.setInt(1, OS_ID);
                            Pstmt.setString(2, String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 0)).toUpperCase().trim());
                            Pstmt.setDouble(3, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 1)).replace(",", ".")));
                            Pstmt.setDouble(4, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 2)).replace(",", ".")));
                            Pstmt.setDouble(5, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 3)).replace(",", ".")));
                            Pstmt.execute();
                        }
                    }
                    //Fim salva servicos
                }
                // Reached only when every statement succeeded; the header and all of its lines
                // become visible together.
                conn.commit();
            } catch (SQLException | NumberFormatException | ParseException erro) {
                // Undoes everything written on this connection, resets the id so the caller sees a
                // failure, and rethrows so the outer catch reports the error.
                conn.rollback();
                OS_ID = 0;
                throw erro;
            }
            // The follow-up steps run only when a new order was actually committed.
            if (OS_ID > 0) {
                //Finaliza Orçamento
                if (Interface_Ordem_Servico.ORCAMENTO_ID != null) {
                    // The budget update uses its own connection, outside the committed
                    // transaction. If it fails, the order stays saved, the outer catch shows the
                    // error, the form is not cleared, and the method still returns the positive
                    // OS_ID.
                    try ( Connection conn_orcamento = Class_Conexao.GetConnection()) {
                        // Marks the linked budget as "Finalizado" once the order built from it has
                        // been saved.
                        try ( PreparedStatement Pstmt = conn_orcamento.prepareStatement("update ORCAMENTOS set ORCAMENTO_STATUS=? where ORCAMENTO_ID='" + Interface_Ordem_Servico.ORCAMENTO_ID + "'")) {
                            Pstmt.setString(1, "Finalizado");
                            Pstmt.executeUpdate();
                            // The budget id is cleared and CLOSE is set before the programmatic
                            // click, so that state is already updated when the button's listeners
                            // run. A later save will not finish the same budget again.
                            Interface_Ordem_Servico.ORCAMENTO_ID = null;
                            Interface_Ordem_Servico.CLOSE = true;
                            // doClick fires the button's action listeners synchronously on this
                            // thread before the method continues.
                            Class_Variaveis_Servicos.btn_finaliza_servico_orcamento.doClick();
                        }
                    }
                }
                //Finaliza Orçamento
                //Atualizar Serviço no SERVER EXTERNO
                if (Class_Variaveis_Servicos.SERVICOS_ONLINE) {
                    // The external sync runs only after the local commit and receives the new key.
                    Class_Save_Service_Online.Save_Os_Online(OS_ID);
                }
                // The form is cleared only after success, so on failure the user's input stays on
                // screen for a retry.
                Class_Limpar_Campos.Limpar_Campos();
            }
        } catch (SQLException | NumberFormatException | ParseException | HeadlessException erro) {
            // This catch handles both the rethrown transaction errors and failures in the
            // post-commit steps.
            erro.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, erro.toString());
        }
        return OS_ID;
    }

    /**
     * Rewrites an existing order, identified by id, with the values on Interface_Ordem_Servico and
     * replaces its product and service lines. It returns true on success and false on an empty
     * date or any caught failure. The creating user and the status are not in the statement, so
     * they keep their stored values.
     */
    protected static boolean Update_Servico(Integer id) {
        boolean info = true;
        if (Interface_Ordem_Servico.txt_data.getDate() == null) {
            javax.swing.JOptionPane.showMessageDialog(null, "Informe a data de abertura!");
            return false;
        }
        try ( Connection conn = Class_Conexao.GetConnection()) {
            // Formato de datas
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            SimpleDateFormat dff = new SimpleDateFormat("dd.MM.yyyy");
            // A O.S., os produtos e os serviços numa transação só: uma falha desfaz tudo e a O.S. fica como estava
            conn.setAutoCommit(false);
            try {
                //Atualizar Serviço local
                try ( PreparedStatement Pstmt = conn.prepareStatement("update " + "ORDEM_SERVICO set OS_CLIENTE_ID=?, OS_DATA_ABERTURA=?, OS_EQUIPAMENTO=?, OS_NUMERO_SERIE=?, OS_DEFEITO=?, OS_LAUDO=coalesce(nullif(?, ''), OS_LAUDO), OS_OBSERVACOES=?, OS_RESPONSAVEL=?, OS_VALOR=?, OS_SETOR=?, OS_GARANTIA=?, OS_RELEVANCIA=?, OS_PLACA=?, OS_COMISSAO=?, OS_KM=?, OS_COR=?, OS_ANO=?, OS_ONLINE_TECNICO=?, OS_DATA_TERMINO=? where OS_ID='" + id + "'")) {
                    Pstmt.setInt(1, Integer.parseInt(Interface_Ordem_Servico.txt_cliente_id.getText()));
                    Pstmt.setTimestamp(2, new java.sql.Timestamp(df.parse(df.format(Interface_Ordem_Servico.txt_data.getDate())).getTime()));
                    Pstmt.setString(3, String.valueOf(Interface_Ordem_Servico.txt_equipamento.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(4, Interface_Ordem_Servico.txt_numero_serie.getText().trim());
                    Pstmt.setString(5, Interface_Ordem_Servico.txt_defeito.getText().trim());
                    Pstmt.setString(6, ""); // o formulário não tem laudo: vazio mantém o que a finalização gravou
                    Pstmt.setString(7, Interface_Ordem_Servico.txt_observacoes.getText().trim());
                    // Same responsible-person split as the insert: index 0 or no selection clears
                    // both columns; otherwise the id before "-" goes to the column chosen by the
                    // online mode.
                    if (Interface_Ordem_Servico.txt_responsavel.getSelectedIndex() <= 0) {
                        Pstmt.setNull(8, java.sql.Types.INTEGER);
                        Pstmt.setNull(18, java.sql.Types.INTEGER);
                    } else {
                        Integer index = String.valueOf(Interface_Ordem_Servico.txt_responsavel.getSelectedItem()).indexOf("-");
                        if (Class_Variaveis_Servicos.SERVICOS_ONLINE) {
                            Pstmt.setNull(8, java.sql.Types.INTEGER);
                            Pstmt.setInt(18, Integer.parseInt(String.valueOf(Interface_Ordem_Servico.txt_responsavel.getSelectedItem()).substring(0, index).trim()));
                        } else {
                            Pstmt.setInt(8, Integer.parseInt(String.valueOf(Interface_Ordem_Servico.txt_responsavel.getSelectedItem()).substring(0, index).trim()));
                            Pstmt.setNull(18, java.sql.Types.INTEGER);
                        }
                    }
                    // Same Brazilian number conversion as the insert: "1.234,56" is stored as
                    // 1234.56.
                    Pstmt.setDouble(9, Double.parseDouble(Interface_Ordem_Servico.txt_valor.getText().replace(".", "").replace(",", ".")));
                    Pstmt.setString(10, String.valueOf(Interface_Ordem_Servico.txt_setor.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(11, String.valueOf(Interface_Ordem_Servico.txt_garantia.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(12, String.valueOf(Interface_Ordem_Servico.txt_relevancia.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(13, Interface_Ordem_Servico.txt_placa.getText().toUpperCase().trim());
                    Pstmt.setDouble(14, 0);
                    Pstmt.setString(15, Interface_Ordem_Servico.txt_km.getText().trim());
                    Pstmt.setString(16, String.valueOf(Interface_Ordem_Servico.txt_cor.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(17, Interface_Ordem_Servico.txt_ano.getText().trim());
                    if (Interface_Ordem_Servico.txt_data_termino.getDate() != null) {
                        // Same truncation to midnight as the insert.
                        Pstmt.setDate(19, new java.sql.Date(dff.parse(df.format(Interface_Ordem_Servico.txt_data_termino.getDate())).getTime()));
                    } else {
                        Pstmt.setNull(19, java.sql.Types.DATE);
                    }
                    Pstmt.executeUpdate();
                }
                //Atualizar Serviço locall
                //Exclui todos produtos
                try ( PreparedStatement Pstmt = conn.prepareStatement("delete from ORDEM_SERVICO_PRODUTOS where OS_ID='" + id + "'")) {
                    Pstmt.executeUpdate();
                }
                //Exclui todos produtos
                //Exclui todos serviços
                try ( PreparedStatement Pstmt = conn.prepareStatement("delete from ORDEM_SERVICO_SERVICOS where OS_ID='" + id + "'")) {
                    Pstmt.executeUpdate();
                }
                //Exclui todos serviços
                //Inicio salva produtos
                try ( PreparedStatement Pstmt = conn.prepareStatement("insert into ORDEM_SERVICO_PRODUTOS(OS_ID,OS_PROD_ID,OS_PROD_QNT,OS_PROD_VALOR_UNI,OS_PROD_SUBTOTAL,OS_PROD_INF_ADD) values (?,?,?,?,?,?)")) {
                    // Row layout and the "DIVERSOS" default match the insert; the existing id is
                    // the key for every row.
                    for (int i = 0; i < Interface_Ordem_Servico.Table_Produtos.getRowCount(); i++) {
                        String descricao = String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 1)).toUpperCase().trim(), inf_add = String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 5));
                        if (descricao.equals("DIVERSOS") && inf_add.trim().isEmpty()) {
                            inf_add = "DIVERSOS";
                        }
                        Pstmt.setInt(1, id);
                        Pstmt.setInt(2, Integer.parseInt(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 0))));
                        Pstmt.setDouble(3, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 2)).replace(",", ".")));
                        Pstmt.setDouble(4, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 3)).replace(",", ".")));
                        Pstmt.setDouble(5, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Produtos.getValueAt(i, 4)).replace(",", ".")));
                        Pstmt.setString(6, inf_add);
                        Pstmt.execute();
                    }
                }
                //Fim salva produtos
                //Inicio salva servicos
                try ( PreparedStatement Pstmt = conn.prepareStatement("insert into ORDEM_SERVICO_SERVICOS(OS_ID,OS_SERVICO_DESCR,OS_SERVICO_QNT,OS_SERVICO_VALOR,OS_SERVICO_SUBTOTAL) values (?,?,?,?,?)")) {
                    // The service rows use the same four-column layout as the insert.
                    for (int i = 0; i < Interface_Ordem_Servico.Table_Servicos.getRowCount(); i++) {
                        Pstmt.setInt(1, id);
                        Pstmt.setString(2, String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 0)).toUpperCase().trim());
                        Pstmt.setDouble(3, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 1)).replace(",", ".")));
                        Pstmt.setDouble(4, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 2)).replace(",", ".")));
                        Pstmt.setDouble(5, Double.parseDouble(String.valueOf(Interface_Ordem_Servico.Table_Servicos.getValueAt(i, 3)).replace(",", ".")));
                        Pstmt.execute();
                    }
                }
                //Fim salva servicos
                conn.commit();
            } catch (SQLException | NumberFormatException | ParseException erro) {
                // The rollback restores the header and both line tables to their earlier state,
                // then the outer catch shows the error and the method returns false.
                conn.rollback();
                throw erro;
            }
            //Atualizar Serviço no SERVER EXTERNO
            if (Class_Variaveis_Servicos.SERVICOS_ONLINE) {
                // The external sync runs only after the local commit succeeded.
                Class_Save_Service_Online.Update_Os_Online(id);
            }
            // The form is cleared only on the success path, so a failed update keeps the edited
            // values on screen.
            Class_Limpar_Campos.Limpar_Campos();
        } catch (SQLException | NumberFormatException | ParseException | HeadlessException erro) {
            // Unlike the insert, this catch prints no stack trace; only the dialog reports the
            // error.
            info = false;
            javax.swing.JOptionPane.showMessageDialog(null, erro.toString());
        }
        return info;
    }
    
    /**
     * Performs the same single-transaction update as Update_Servico, but reads from
     * Interface_Finaliza_Servico_Online and returns true on success. It writes the technical
     * report directly and leaves client, observations and end date untouched. It neither syncs
     * with the external server nor clears any form.
     */
    protected static boolean Finaliza_Servico_Online(Integer id){
        boolean info = true;
        // As in the other methods, an empty date stops the save before any connection is opened.
        if (Interface_Finaliza_Servico_Online.txt_data.getDate() == null) {
            javax.swing.JOptionPane.showMessageDialog(null, "Informe a data de abertura!");
            return false;
        }
        try ( Connection conn = Class_Conexao.GetConnection()) {
            // Formato de datas
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            // A O.S., os produtos e os serviços numa transação só: uma falha desfaz tudo e a O.S. fica como estava
            conn.setAutoCommit(false);
            try {
                //Atualizar Serviço local
                try ( PreparedStatement Pstmt = conn.prepareStatement("update " + "ORDEM_SERVICO set OS_DATA_ABERTURA=?, OS_EQUIPAMENTO=?, OS_NUMERO_SERIE=?, OS_DEFEITO=?, OS_LAUDO=?, OS_RESPONSAVEL=?, OS_VALOR=?, OS_SETOR=?, OS_GARANTIA=?, OS_RELEVANCIA=?, OS_PLACA=?, OS_COMISSAO=?, OS_KM=?, OS_COR=?, OS_ANO=?, OS_ONLINE_TECNICO=? where OS_ID='" + id + "'")) {
                    Pstmt.setTimestamp(1, new java.sql.Timestamp(df.parse(df.format(Interface_Finaliza_Servico_Online.txt_data.getDate())).getTime()));
                    Pstmt.setString(2, String.valueOf(Interface_Finaliza_Servico_Online.txt_equipamento.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(3, Interface_Finaliza_Servico_Online.txt_numero_serie.getText().trim());
                    Pstmt.setString(4, Interface_Finaliza_Servico_Online.txt_defeito.getText().trim());
                    // Unlike Update_Servico, there is no coalesce here, so an empty report field
                    // overwrites the stored report with "".
                    Pstmt.setString(5, Interface_Finaliza_Servico_Online.txt_laudo_tecnico.getText().trim());
                    // Index 0 or no selection sets both person columns to NULL.
                    if (Interface_Finaliza_Servico_Online.txt_responsavel.getSelectedIndex() <= 0) {
                        Pstmt.setNull(6, java.sql.Types.INTEGER);
                        Pstmt.setNull(16, java.sql.Types.INTEGER);
                    } else {
                        // The same "<id> - <name>" parsing applies: "12 - name" yields 12.
                        Integer index = String.valueOf(Interface_Finaliza_Servico_Online.txt_responsavel.getSelectedItem()).indexOf("-");
                        if (Class_Variaveis_Servicos.SERVICOS_ONLINE) {
                            Pstmt.setNull(6, java.sql.Types.INTEGER);
                            Pstmt.setInt(16, Integer.parseInt(String.valueOf(Interface_Finaliza_Servico_Online.txt_responsavel.getSelectedItem()).substring(0, index).trim()));
                        } else {
                            Pstmt.setInt(6, Integer.parseInt(String.valueOf(Interface_Finaliza_Servico_Online.txt_responsavel.getSelectedItem()).substring(0, index).trim()));
                            Pstmt.setNull(16, java.sql.Types.INTEGER);
                        }
                    }
                    // The value field gets the same thousands-dot removal and comma swap.
                    Pstmt.setDouble(7, Double.parseDouble(Interface_Finaliza_Servico_Online.txt_valor.getText().replace(".", "").replace(",", ".")));
                    Pstmt.setString(8, String.valueOf(Interface_Finaliza_Servico_Online.txt_setor.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(9, String.valueOf(Interface_Finaliza_Servico_Online.txt_garantia.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(10, String.valueOf(Interface_Finaliza_Servico_Online.txt_relevancia.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(11, Interface_Finaliza_Servico_Online.txt_placa.getText().toUpperCase().trim());
                    Pstmt.setDouble(12, 0);
                    Pstmt.setString(13, Interface_Finaliza_Servico_Online.txt_km.getText().trim());
                    Pstmt.setString(14, String.valueOf(Interface_Finaliza_Servico_Online.txt_cor.getSelectedItem()).trim().replace("null", ""));
                    Pstmt.setString(15, Interface_Finaliza_Servico_Online.txt_ano.getText().trim());
                    Pstmt.executeUpdate();
                }
                //Atualizar Serviço locall
                //Exclui todos produtos
                try ( PreparedStatement Pstmt = conn.prepareStatement("delete from ORDEM_SERVICO_PRODUTOS where OS_ID='" + id + "'")) {
                    Pstmt.executeUpdate();
                }
                //Exclui todos produtos
                //Exclui todos serviços
                try ( PreparedStatement Pstmt = conn.prepareStatement("delete from ORDEM_SERVICO_SERVICOS where OS_ID='" + id + "'")) {
                    Pstmt.executeUpdate();
                }
                //Exclui todos serviços
                //Inicio salva produtos
                try ( PreparedStatement Pstmt = conn.prepareStatement("insert into ORDEM_SERVICO_PRODUTOS(OS_ID,OS_PROD_ID,OS_PROD_QNT,OS_PROD_VALOR_UNI,OS_PROD_SUBTOTAL,OS_PROD_INF_ADD) values (?,?,?,?,?,?)")) {
                    // Rows are read from the finalization form's tables, with the same column
                    // layout and "DIVERSOS" default as the other methods.
                    for (int i = 0; i < Interface_Finaliza_Servico_Online.Table_Produtos.getRowCount(); i++) {
                        String descricao = String.valueOf(Interface_Finaliza_Servico_Online.Table_Produtos.getValueAt(i, 1)).toUpperCase().trim(), inf_add = String.valueOf(Interface_Finaliza_Servico_Online.Table_Produtos.getValueAt(i, 5));
                        if (descricao.equals("DIVERSOS") && inf_add.trim().isEmpty()) {
                            inf_add = "DIVERSOS";
                        }
                        Pstmt.setInt(1, id);
                        Pstmt.setInt(2, Integer.parseInt(String.valueOf(Interface_Finaliza_Servico_Online.Table_Produtos.getValueAt(i, 0))));
                        Pstmt.setDouble(3, Double.parseDouble(String.valueOf(Interface_Finaliza_Servico_Online.Table_Produtos.getValueAt(i, 2)).replace(",", ".")));
                        Pstmt.setDouble(4, Double.parseDouble(String.valueOf(Interface_Finaliza_Servico_Online.Table_Produtos.getValueAt(i, 3)).replace(",", ".")));
                        Pstmt.setDouble(5, Double.parseDouble(String.valueOf(Interface_Finaliza_Servico_Online.Table_Produtos.getValueAt(i, 4)).replace(",", ".")));
                        Pstmt.setString(6, inf_add);
                        Pstmt.execute();
                    }
                }
                //Fim salva produtos
                //Inicio salva servicos
                try ( PreparedStatement Pstmt = conn.prepareStatement("insert into ORDEM_SERVICO_SERVICOS(OS_ID,OS_SERVICO_DESCR,OS_SERVICO_QNT,OS_SERVICO_VALOR,OS_SERVICO_SUBTOTAL) values (?,?,?,?,?)")) {
                    // Service rows come from the finalization form with the same four-column
                    // layout.
                    for (int i = 0; i < Interface_Finaliza_Servico_Online.Table_Servicos.getRowCount(); i++) {
                        Pstmt.setInt(1, id);
                        Pstmt.setString(2, String.valueOf(Interface_Finaliza_Servico_Online.Table_Servicos.getValueAt(i, 0)).toUpperCase().trim());
                        Pstmt.setDouble(3, Double.parseDouble(String.valueOf(Interface_Finaliza_Servico_Online.Table_Servicos.getValueAt(i, 1)).replace(",", ".")));
                        Pstmt.setDouble(4, Double.parseDouble(String.valueOf(Interface_Finaliza_Servico_Online.Table_Servicos.getValueAt(i, 2)).replace(",", ".")));
                        Pstmt.setDouble(5, Double.parseDouble(String.valueOf(Interface_Finaliza_Servico_Online.Table_Servicos.getValueAt(i, 3)).replace(",", ".")));
                        Pstmt.execute();
                    }
                }
                //Fim salva servicos
                conn.commit();
            } catch (SQLException | NumberFormatException | ParseException erro) {
                // The rollback leaves the order as it was before finalization; the outer catch
                // then shows the error and the method returns false.
                conn.rollback();
                throw erro;
            }
        } catch (SQLException | NumberFormatException | ParseException | HeadlessException erro) {
            info = false;
            javax.swing.JOptionPane.showMessageDialog(null, erro.toString());
        }
        // Returns true only when the whole transaction committed and no caught exception occurred.
        return info;
    }
}
