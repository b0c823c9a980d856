/*
 * Turns one received-payment record into a finished service order. It reads the client, value and
 * interest of that payment by joining CONTAS_RECEBIDAS to CONTAS_RECEBER. It then inserts an
 * ORDEM_SERVICO row and uses the OS_ID that insert returns to insert a single
 * ORDEM_SERVICO_SERVICOS line. Each step opens its own connection from Class_Conexao. The two
 * inserts must run in that order because the service line needs the new OS_ID.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import variaveis.Class_Variaveis_Servicos;

public class Class_Importa_Contas_Recebidas_To_Servico {
    
    /**
     * Returns true when no SQLException or ParseException occurs. That includes the case where the
     * payment id matches no row, in which case nothing is inserted. data_encerramento must not be
     * null, because formatting it would throw a NullPointerException that this catch does not
     * handle.
     */
    protected static boolean Importar_Contas_Receber(Integer conta_rec_hist_id, String descricao, Date data_encerramento) {
        boolean info = true;
        // The pattern stops at seconds, so formatting and parsing a date with it drops the
        // milliseconds.
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        // rs stays open through both inserts below, so columns 2 and 3 (value and interest) can be
        // read again for the service line.
        try (Connection conn = Class_Conexao.GetConnection(); 
             PreparedStatement Pstmt = conn.prepareStatement("select CONTA_REC_CLIENTE_ID, CONTA_REC_HIST_VALOR, CONTA_REC_HIST_JURO from CONTAS_RECEBIDAS "
                        + "inner join CONTAS_RECEBER "
                        + "on CONTAS_RECEBIDAS.CONTA_REC_ID = CONTAS_RECEBER.CONTA_REC_ID "
                        + "where CONTAS_RECEBIDAS.CONTA_REC_HIST_ID='"+conta_rec_hist_id+"'")) {
            try (ResultSet rs = Pstmt.executeQuery()) {                
                Integer id = 0;
                // Only the first matching row is used, so at most one order is created per call.
                if (rs.next()) {
                    //INSERE DADOS NA TABELA DE ORDEM DE SERVICO
                    try (Connection CONN = Class_Conexao.GetConnection();
                         PreparedStatement PSTMT = CONN.prepareStatement("insert into ORDEM_SERVICO("
                            + "OS_USER_ID,OS_CLIENTE_ID,OS_DATA_ENCERRAMENTO,OS_EQUIPAMENTO,OS_NUMERO_SERIE,OS_DEFEITO,OS_LAUDO,OS_OBSERVACOES,OS_STATUS,OS_VALOR,"
                            + "OS_SETOR,OS_GARANTIA,OS_RELEVANCIA,OS_PLACA,OS_KM,OS_COR,OS_ANO) values "
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) returning OS_ID")) {                
                            PSTMT.setInt(1, Class_Variaveis_Servicos.USER_ID);//USER_ID
                            PSTMT.setInt(2, rs.getInt(1));//CONTA_REC_CLIENTE_ID
                            // Round-trips the date through df to keep whole seconds only, for
                            // example 14:05:09.750 becomes 14:05:09.000.
                            PSTMT.setTimestamp(3,new Timestamp(df.parse(df.format(data_encerramento)).getTime()));//DATA ENCERRAMENTO
                            PSTMT.setString(4, "");//EQUIPAMENTO
                            PSTMT.setString(5, "");//NUM_SERIE
                            PSTMT.setString(6, descricao);//DEFEITO
                            PSTMT.setString(7, descricao);//LAUDO
                            PSTMT.setString(8, "");//OBSERVACOES
                            PSTMT.setString(9, "Finalizado");//STATUS
                            // Column 2 plus column 3: a value of 100.00 and interest of 5.50 give
                            // 105.50.
                            PSTMT.setDouble(10, rs.getDouble(2)+rs.getDouble(3));//VALOR TOTAL INCLUINDO JUROS
                            PSTMT.setString(11, "");//SETOR
                            PSTMT.setString(12, "");//GARANTIA
                            PSTMT.setString(13, "");//RELEVANCIA
                            PSTMT.setString(14, "");//PLACA VEICULO
                            PSTMT.setString(15, "");//KILOMETRAGEM
                            PSTMT.setString(16, "");//COR
                            PSTMT.setString(17, "");//ANO
                            
                            // The insert ends with "returning OS_ID", so it runs as a query whose
                            // single row carries the generated id; if no row comes back, id stays
                            // 0.
                            ResultSet res = PSTMT.executeQuery();
                            if (res.next()) {
                                id = res.getInt(1);
                            }
                        }                    
                        //INSERE O SERVICO DA ORDEM DE SERVICO
                        try (Connection CONN1 = Class_Conexao.GetConnection(); 
                             PreparedStatement PSTMT = CONN1.prepareStatement("insert into ORDEM_SERVICO_SERVICOS("
                                + " OS_ID,OS_SERVICO_DESCR,OS_SERVICO_QNT,OS_SERVICO_VALOR,OS_SERVICO_SUBTOTAL)"
                                + " values"
                                + "(?,?,?,?,?)")){

                                // Uses the id captured from the order insert, with quantity 1, so
                                // the unit value and subtotal are both the value plus interest.
                                PSTMT.setInt(1, id);
                                PSTMT.setString(2, descricao);
                                PSTMT.setDouble(3, 1);
                                PSTMT.setDouble(4, rs.getDouble(2)+rs.getDouble(3));
                                PSTMT.setDouble(5, rs.getDouble(2)+rs.getDouble(3));                
                                
                            PSTMT.execute();
                        }
                }
            }
        } catch (SQLException | ParseException e) {
            e.printStackTrace();
            // Any database or date-parse failure makes the method return false after the stack
            // trace is printed and the error is shown in a dialog.
            info = false;
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return info;
    }    
}
