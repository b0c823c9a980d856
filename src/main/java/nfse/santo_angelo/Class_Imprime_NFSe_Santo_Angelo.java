/*
 * Opens the NFS-e for a given number in the default browser: Imprimir asks Get_Url for the value
 * stored with that number on ORDEM_SERVICO and passes it, trimmed, to Desktop.browse.
 */
package nfse.santo_angelo;

import banco_de_dados.Class_Conexao;

import java.awt.Desktop;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

public class Class_Imprime_NFSe_Santo_Angelo {

    public static void Imprimir(String numero) {
        try {
            // A null column value makes trim() throw; that exception is only printed, like any
            // browsing error.
            Desktop.getDesktop().browse(new URI(Get_Url(numero).trim()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.gc();
    }

    /**
     * Returns NFSE_OUTRAS_INF from the first matching row, or an empty string when no row matches
     * or the query fails; a failed query is also shown in a dialog.
     */
    private static String Get_Url(String codigo) {
        String info = "";
        try {
            String numero = codigo;
            String sql = "select NFSE_OUTRAS_INF"
                    + " from ORDEM_SERVICO where NFSE_NUMERO=?";

            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement stmt = conn.prepareStatement(sql);) {
                stmt.setString(1, numero);
                try (ResultSet rs = stmt.executeQuery();) {
                    if (rs.next()) {
                        info = rs.getString(1);
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.toString());
        }
        return info;
    }
}
