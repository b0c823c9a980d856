/*
 * Looks up the address stored with an issued NFS-e number and opens it in the desktop's default
 * browser: Get_Url queries the database, and Imprimir trims the result and passes it to
 * Desktop.browse.
 */
package nfse.santa_rosa;

import banco_de_dados.Class_Conexao;

import java.awt.Desktop;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

public class Class_Imprime_NFSe_Santa_Rosa {

	public static void Imprimir(String numero) {
		try {
			Desktop.getDesktop().browse(new URI(Get_Url(numero).trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}

	private static String Get_Url(String codigo) {
		String sql;
		String info = "";
		try {
			sql = "select NFSE_OUTRAS_INF from ORDEM_SERVICO where NFSE_NUMERO=?";
			try (Connection conn = Class_Conexao.GetConnection()) {
				try (PreparedStatement stmt2 = conn.prepareStatement(sql)) {
					stmt2.setString(1, codigo);
					try (ResultSet rs2 = stmt2.executeQuery()) {
						// Only the first matching row is used; with no match the empty string is
						// returned, and any failure in Imprimir is only printed.
						if(rs2.next()) info = rs2.getString(1);
					}
				}
			}
		} catch (Exception e) {JOptionPane.showMessageDialog(null, e.toString());}
		return info;
	}

}
