/*
 * Builds the cancellation XML for an issued NFS-e. It loads the service order, client, service
 * lines and issuing settings from the database into static fields, then writes them out. XML
 * resets the fields and calls GetNFSe to fill them. It then runs a chain in which nfse opens the
 * root and nf, Prestador, Tomador and ListaServicos each append a block and call the next. The
 * fields are shared static state, so one XML call must finish before another starts.
 */
package nfse.santa_rosa;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import nfse.Class_NFSe_Escapa_XML;

public class Class_XML_Santa_Rosa_Cancelamento {
	
	/**
	 * Working values for one call, filled by GetNFSe and read by the builders.
	 */
	private static String NUMERO_NFSE = null;
	private static Double VALOR_SERVICO = null;
	private static String CNPJ_PRESTADOR = null;
	private static String CPF_TOMADOR = null;
	private static String NOME_TOMADOR = null;
	private static String ENDERECO_TOMADOR = null;
	private static String NUMERO_TOMADOR = null;
	private static String EMAIL_TOMADOR = null;
	private static String COMPLEMENTO_TOMADOR = null;
	private static String BAIRRO_TOMADOR = null;
	private static String CEP_TOMADOR = null;
	private static String CODIGO_TRIBUTACAO_MUNICIPIO = null;
	private static String SERVICO_PRESTADO = null;
	private static String ALIQUOTA = null;
	
	/**
	 * Returns the XML text, or null after showing the error in a dialog; cnpj is only stripped to
	 * digits for the provider element.
	 */
	public static String XML(String numero_nfse,String cnpj) {
		try {
			// Clearing first drops values left by an earlier call that failed before its final
			// Reset; SERVICO_PRESTADO must also start null for GetNFSe to build its list.
			Reset();
			GetNFSe(numero_nfse,cnpj);
			StringBuilder XML = new StringBuilder();			
			String xml = nfse(XML).toString();
			Reset();
			return xml;
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.toString());
		}
		return null;
	}
	
	private static StringBuilder nfse(StringBuilder XML) {
		XML.append("<nfse Id=\"").append("nota").append("\">");
		XML = nf(XML);
		XML.append("</nfse>");
		return XML;
	}
	
	private static StringBuilder nf(StringBuilder XML) {
		XML.append("<nf>");
		XML.append("<numero>").append(NUMERO_NFSE).append("</numero>");
		XML.append("<situacao>").append("C").append("</situacao>");
		// Formatted with the default locale, so 150.5 gives 150.50 or 150,50 depending on it,
		// whereas the zero fields below are fixed text with a comma.
		XML.append("<valor_total>").append(String.format("%.02f", VALOR_SERVICO)).append("</valor_total>");
		XML.append("<valor_desconto>").append("0,00").append("</valor_desconto>");
		XML.append("<valor_ir>").append("0,00").append("</valor_ir>");
		XML.append("<valor_inss>").append("0,00").append("</valor_inss>");
		XML.append("<valor_contribuicao_social>").append("0,00").append("</valor_contribuicao_social>");
		XML.append("<observacao>").append("CANCELAMENTO").append("</observacao>");
		XML.append("</nf>");
		XML = Prestador(XML);
		return XML;
	}
	
	private static StringBuilder Prestador(StringBuilder XML) {
		XML.append("<prestador>");
		XML.append("<cpfcnpj>").append(CNPJ_PRESTADOR).append("</cpfcnpj>");
		XML.append("<cidade>").append("8847").append("</cidade>");
		XML.append("</prestador>");
		XML = Tomador(XML);
		return XML;
	}
	
	private static StringBuilder Tomador(StringBuilder XML) {
		XML.append("<tomador>");
		// The type is chosen by digit count: 11 gives F, 14 gives J, and any other length writes
		// no tipo element. If GetNFSe found no row, CPF_TOMADOR is null and this throws, which XML
		// turns into a dialog and a null result.
		if(CPF_TOMADOR.length() == 11) XML.append("<tipo>").append("F").append("</tipo>");
		else if(CPF_TOMADOR.length() == 14) XML.append("<tipo>").append("J").append("</tipo>");
		XML.append("<cpfcnpj>").append(CPF_TOMADOR).append("</cpfcnpj>");
		XML.append("<ie/>");
		XML.append("<nome_razao_social>").append(Class_NFSe_Escapa_XML.Escapar(NOME_TOMADOR)).append("</nome_razao_social>");
		XML.append("<sobrenome_nome_fantasia/>");
		// Street and number form one value, each escaped separately; an empty number still leaves
		// the trailing comma and space.
		XML.append("<logradouro>").append(Class_NFSe_Escapa_XML.Escapar(ENDERECO_TOMADOR)).append(", ").append(Class_NFSe_Escapa_XML.Escapar(NUMERO_TOMADOR)).append("</logradouro>");
		XML.append("<email>").append(Class_NFSe_Escapa_XML.Escapar(EMAIL_TOMADOR)).append("</email>");
		XML.append("<complemento>").append(Class_NFSe_Escapa_XML.Escapar(COMPLEMENTO_TOMADOR)).append("</complemento>");
		XML.append("<ponto_referencia/>");
		XML.append("<bairro>").append(Class_NFSe_Escapa_XML.Escapar(BAIRRO_TOMADOR)).append("</bairro>");
		XML.append("<cidade>").append("8847").append("</cidade>");
		XML.append("<cep>").append(CEP_TOMADOR).append("</cep>");
		XML.append("<ddd_fone_comercial/>");
		XML.append("<fone_comercial/>");
		XML.append("<ddd_fone_residencial/>");
		XML.append("<fone_residencial/>");
		XML.append("<ddd_fax/>");
		XML.append("<fone_fax/>");
		XML.append("</tomador>");
		XML = ListaServicos(XML);
		return XML;
	}
	
	private static StringBuilder ListaServicos(StringBuilder XML) {
		XML.append("<itens>");
		XML.append("<lista>");
		XML.append("<tributa_municipio_prestador>").append("N").append("</tributa_municipio_prestador>");
		XML.append("<codigo_local_prestacao_servico>").append("8847").append("</codigo_local_prestacao_servico>");
		XML.append("<codigo_item_lista_servico>").append(CODIGO_TRIBUTACAO_MUNICIPIO).append("</codigo_item_lista_servico>");
		XML.append("<descritivo>").append(Class_NFSe_Escapa_XML.Escapar(SERVICO_PRESTADO)).append("</descritivo>");
		// ALIQUOTA is already formatted text from GetNFSe, so it is appended as is.
		XML.append("<aliquota_item_lista_servico>").append(ALIQUOTA).append("</aliquota_item_lista_servico>");
		XML.append("<situacao_tributaria>").append("00").append("</situacao_tributaria>");
		XML.append("<valor_tributavel>").append(String.format("%.02f", VALOR_SERVICO)).append("</valor_tributavel>");
		XML.append("<valor_deducao>").append("0,00").append("</valor_deducao>");
		XML.append("<valor_issrf>").append("0,00").append("</valor_issrf>");
		XML.append("</lista>");
		XML.append("</itens>");
		return XML;
	}
	
	/**
	 * Runs three queries, each on its own connection: the order with its client, the order's
	 * service lines, and the issuing settings. Only SQLException is caught here and shown in a
	 * dialog, leaving later fields unset; other exceptions reach XML.
	 */
	private static void GetNFSe(String numero,String cnpj) {
		String sql;
		try {
			sql = "select OS_VALOR,CLIENTE_NOME,CLIENTE_DOCUMENTO,CLIENTE_LOGRADOURO,coalesce(CLIENTE_EMAIL,'') as CLIENTE_EMAIL,CLIENTE_BAIRRO,coalesce(CLIENTE_NUMERO,'') as CLIENTE_NUMERO,coalesce(CLIENTE_COMPLEMENTO,'') as CLIENTE_COMPLEMENTO,CLIENTE_CEP from ORDEM_SERVICO inner join CLIENTES on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID where ORDEM_SERVICO.NFSE_NUMERO=?";
			try (Connection conn = Class_Conexao.GetConnection()) {
				try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
					pstmt.setString(1, numero);
					try (ResultSet rset = pstmt.executeQuery()) {
						// Only the first row is used. Email, number and complement are coalesced
						// to empty strings so their trim calls work; the other text columns are
						// trimmed directly, so a null there throws.
						if(rset.next()) {
							NUMERO_NFSE = numero;
							VALOR_SERVICO = rset.getDouble("OS_VALOR");
							CNPJ_PRESTADOR = cnpj.replaceAll("[^0-9]", "");
							// Dots, slashes, dashes and any other non-digits are removed, so the
							// length Tomador checks counts digits only.
							CPF_TOMADOR = rset.getString("CLIENTE_DOCUMENTO").replaceAll("[^0-9]", "");
							NOME_TOMADOR = rset.getString("CLIENTE_NOME").trim();
							ENDERECO_TOMADOR = rset.getString("CLIENTE_LOGRADOURO").trim();
							NUMERO_TOMADOR = rset.getString("CLIENTE_NUMERO").trim();
							EMAIL_TOMADOR = rset.getString("CLIENTE_EMAIL").trim();
							COMPLEMENTO_TOMADOR = rset.getString("CLIENTE_COMPLEMENTO").trim();
							BAIRRO_TOMADOR = rset.getString("CLIENTE_BAIRRO").trim();
							CEP_TOMADOR = rset.getString("CLIENTE_CEP").replaceAll("[^0-9]", "");
						}
					}
				}
			}
			
			sql = "select OS_SERVICO_DESCR,OS_SERVICO_SUBTOTAL from ORDEM_SERVICO_SERVICOS inner join ORDEM_SERVICO on ORDEM_SERVICO_SERVICOS.OS_ID = ORDEM_SERVICO.OS_ID where ORDEM_SERVICO.NFSE_NUMERO=?";
			try (Connection conn = Class_Conexao.GetConnection()) {
				try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
					pstmt.setString(1, numero);
					try (ResultSet rset = pstmt.executeQuery()) {
						while(rset.next()) {
							// Service lines are joined into one description: rows (A, 50.0) and
							// (B, 20.5) give "A, TOTAL: 50.00; B, TOTAL: 20.50", with the
							// separator following the locale. With no rows SERVICO_PRESTADO stays
							// null.
							if(SERVICO_PRESTADO == null) SERVICO_PRESTADO = rset.getString("OS_SERVICO_DESCR") + ", TOTAL: " + String.format("%.02f", rset.getDouble("OS_SERVICO_SUBTOTAL"));
							else SERVICO_PRESTADO = SERVICO_PRESTADO + "; " + rset.getString("OS_SERVICO_DESCR") + ", TOTAL: " + String.format("%.02f", rset.getDouble("OS_SERVICO_SUBTOTAL"));
						}
					}
				}
			}
			
			// The settings table is read without a filter, and only its first row is used.
			sql = "select NFSE_COD_TRIB_MUNICIPIO,NFSE_ALIQUOTA from NFSE_DADOS_EMISSAO";
			try (Connection conn = Class_Conexao.GetConnection()) {
				try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
					try (ResultSet rset = pstmt.executeQuery()) {
						if(rset.next()) {
							CODIGO_TRIBUTACAO_MUNICIPIO = rset.getString("NFSE_COD_TRIB_MUNICIPIO");
							// The rate is kept as formatted text, for example 2.0 becomes 2.00, or
							// 2,00 under a comma locale.
							ALIQUOTA = String.format("%.02f", rset.getDouble("NFSE_ALIQUOTA"));
						}
					}
				}
			}
			
		} catch (SQLException e) {JOptionPane.showMessageDialog(null, e.toString());}
	}
	
	/**
	 * Sets every working field back to null; XML calls it before loading and again after a
	 * successful build.
	 */
	private static void Reset() {
		NUMERO_NFSE = null;
		VALOR_SERVICO = null;
		CNPJ_PRESTADOR = null;
		CPF_TOMADOR = null;
		NOME_TOMADOR = null;
		ENDERECO_TOMADOR = null;
		NUMERO_TOMADOR = null;
		EMAIL_TOMADOR = null;
		COMPLEMENTO_TOMADOR = null;
		BAIRRO_TOMADOR = null;
		CEP_TOMADOR = null;
		CODIGO_TRIBUTACAO_MUNICIPIO = null;
		SERVICO_PRESTADO = null;
		ALIQUOTA = null;
	}
}
