/*
 * Loads the NFS-e web service settings from the CONFIGURA_NFSE table into shared static fields
 * that other code reads later. Credentials and city are always copied, while the four endpoint
 * addresses come from the columns for the environment named in AMBIENTE. WebService must run
 * before any of these fields are read, or they stay null.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class Class_NFSe_Web_Services {           
    // VARIAVEIS DE ACESSO AO WEBSERVICE
    public static String WEB_SERVICE_USER;
    public static String WEB_SERVICE_PASSWORD;
    public static String WEB_SERVICE_REMESSA;
    public static String WEB_SERVICE_CONSULTA;
    public static String WEB_SERVICE_MENSAGEM;
    public static String WEB_SERVICE_CANCELAMENTO;
    public static String AMBIENTE_NFSE;
    /**
     * getInt returns 0 when the CIDADE column is SQL NULL, so 0 here can mean no city is set.
     */
    public static Integer CIDADE_ID;
    
    /*
     * METODO AO BUSCAR DADOS WEB SERVICES SALVOS
     */
    public static void WebService() {
        // Only the first row returned is used, and if the table is empty every field keeps
        // whatever value it had before.
        try (Connection conn = Class_Conexao.GetConnection(); 
            PreparedStatement Pstmt = conn.prepareStatement("select * from CONFIGURA_NFSE")) {
            
            try (ResultSet rs = Pstmt.executeQuery()) {
                if(rs.next()){
                    CIDADE_ID = rs.getInt("CIDADE");
                    WEB_SERVICE_USER = rs.getString("WEB_SERVICE_USER");
                    WEB_SERVICE_PASSWORD = rs.getString("WEB_SERVICE_PASSWORD");
                    AMBIENTE_NFSE = rs.getString("AMBIENTE");
                    // A null AMBIENTE makes this switch throw NullPointerException, which is not
                    // caught. A value other than "H" or "P" matches no case, so the endpoint
                    // fields keep their earlier values while AMBIENTE_NFSE still changes.
                    switch(rs.getString("AMBIENTE")){
                        case "H":
                            WEB_SERVICE_REMESSA = rs.getString("WEB_SERVICE_H_REMESSA");
                            WEB_SERVICE_CONSULTA = rs.getString("WEB_SERVICE_H_CONSULTA");
                            WEB_SERVICE_MENSAGEM = rs.getString("WEB_SERVICE_H_MENSAGEM");
                            WEB_SERVICE_CANCELAMENTO = rs.getString("WEB_SERVICE_H_CANCELAMENTO");
                            break;
                        case "P":
                            WEB_SERVICE_REMESSA = rs.getString("WEB_SERVICE_P_REMESSA");
                            WEB_SERVICE_CONSULTA = rs.getString("WEB_SERVICE_P_CONSULTA");
                            WEB_SERVICE_MENSAGEM = rs.getString("WEB_SERVICE_P_MENSAGEM");
                            WEB_SERVICE_CANCELAMENTO = rs.getString("WEB_SERVICE_P_CANCELAMENTO");
                        break;
                    }
                }
            }                
        } catch (SQLException e) {
            // SQL errors only raise a dialog and leave the fields as they were before the failing
            // step.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
    
    
}
