/*
 * Opens an NFS-e in the desktop's default browser. Imprimir asks Get_Url for the text stored in
 * NFSE_OUTRAS_INF on the ORDEM_SERVICO row whose NFSE_NUMERO matches, trims it and browses to it
 * as a URI.
 */
package nfse.ametista;

import banco_de_dados.Class_Conexao;

import java.awt.Desktop;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

public class Class_Imprime_NFSe_Ametista {
    
    public static void Imprimir(String numero){    
        // A failure to parse the text as a URI or to launch the browser is only printed to the
        // stack trace; the user sees no message.
        try { Desktop.getDesktop().browse(new URI(Get_Url(numero).trim())); 
        } catch (Exception e) { e.printStackTrace(); }
        
        System.gc();
    }
    
    private static String Get_Url(String codigo){        
        String info = "";
        try{
            String sql = "select NFSE_OUTRAS_INF from ORDEM_SERVICO where NFSE_NUMERO=?";
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement stmt = conn.prepareStatement(sql)) {
                    stmt.setString(1, codigo);
                    try (ResultSet rs = stmt.executeQuery()) {
                        // Only the first matching row is read. With no match, the empty string set
                        // above is returned.
                        if (rs.next()){ info = rs.getString(1); }
                    }
                }
            }
        } catch (Exception e) { 
            // Database errors are shown in a dialog, and the method still returns whatever info
            // held, normally the empty string.
            JOptionPane.showMessageDialog(null, e.toString()); 
        }
        
        return info;
    }
}
