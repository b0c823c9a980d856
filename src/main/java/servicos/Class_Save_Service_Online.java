/*
 * Copies a local service order to the app's MySQL server, either inserting it with status
 * 'Pendente' or updating its row there. Both entry points hand their statement to Gravar, which
 * reads the order joined with its client from the local database and binds the same 11 parameters.
 * So both statements must keep their placeholders in this order: seven text fields, opening date,
 * technician id, CNPJ_SYS and order id. Conexao also serves as the connection for
 * Class_Busca_Responsaveis.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.JOptionPane;

import variaveis.Class_Variaveis_Servicos;

public class Class_Save_Service_Online {

    // PUBLICA A O.S. NOVA NO SERVIDOR DO APLICATIVO PARA O TECNICO RESPONSAVEL ATENDER
    protected static void Save_Os_Online(Integer id) {
        // The status is fixed inside the SQL, so the insert has the same 11 placeholders as the
        // update.
        Gravar(id, "insert into servicos (cliente, telefone, equipamento, placa, cor, defeito, observacoes, data_abertura, user_id, status, cnpj, os_id) values (?,?,?,?,?,?,?,?,?,'Pendente',?,?)");
    }

    // ATUALIZA NO SERVIDOR DO APLICATIVO A O.S. ALTERADA (O STATUS E O LAUDO SAO DO APLICATIVO)
    protected static void Update_Os_Online(Integer id) {
        // cnpj and os_id sit last in the where clause, so they take parameters 10 and 11, the same
        // slots the insert uses for those columns.
        Gravar(id, "update servicos set cliente=?, telefone=?, equipamento=?, placa=?, cor=?, defeito=?, observacoes=?, data_abertura=?, user_id=? where cnpj=? and os_id=?");
    }

    // CONEXAO COM O SERVIDOR MYSQL DO APLICATIVO
    protected static Connection Conexao() throws ClassNotFoundException, SQLException {
        Class.forName(Class_Variaveis_Servicos.Mysql_driver);
        return DriverManager.getConnection(Class_Variaveis_Servicos.Mysql_url, Class_Variaveis_Servicos.Mysql_user, Class_Variaveis_Servicos.Mysql_password);
    }

    private static void Gravar(Integer id, String sql) {
        try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_NOME, CLIENTE_TELEFONE, OS_EQUIPAMENTO, OS_PLACA, OS_COR, OS_DEFEITO, OS_OBSERVACOES, OS_DATA_ABERTURA, OS_ONLINE_TECNICO from ORDEM_SERVICO inner join CLIENTES on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID where OS_ID=?")) {
            Pstmt.setInt(1, id);
            try (ResultSet rs = Pstmt.executeQuery()) {
                if (rs.next()) {
                    // The remote connection is opened only when the order exists; an unknown id
                    // does nothing and shows no message.
                    try (Connection conn_app = Conexao(); PreparedStatement Pstmt_app = conn_app.prepareStatement(sql)) {
                        // Select columns 1 to 7 map one-to-one onto the first seven placeholders.
                        for (int i = 1; i <= 7; i++) {
                            Pstmt_app.setString(i, rs.getString(i));
                        }
                        Pstmt_app.setTimestamp(8, rs.getTimestamp(8));
                        // setObject with Types.INTEGER keeps a missing technician as SQL NULL,
                        // where getInt would have given 0.
                        Pstmt_app.setObject(9, rs.getObject(9), Types.INTEGER);
                        Pstmt_app.setString(10, Class_Variaveis_Servicos.CNPJ_SYS);
                        Pstmt_app.setInt(11, id);
                        Pstmt_app.executeUpdate();
                    }
                }
            }
        } catch (ClassNotFoundException | SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
}
