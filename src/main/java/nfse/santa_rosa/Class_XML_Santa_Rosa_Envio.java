/*
 * Builds the NFS-e issuing XML from public static fields that the caller must fill before calling
 * XML. It uses the same chain as cancellation: nfse opens the root, then nf, Prestador, Tomador
 * and ListaServicos each append a block and call the next, so the element order is fixed. No
 * database is read and no field is cleared here, so values stay set from one call to the next.
 */
package nfse.santa_rosa;

import javax.swing.JOptionPane;

import nfse.Class_NFSe_Escapa_XML;

public class Class_XML_Santa_Rosa_Envio {
	
	/**
	 * Input values for one document, shared by every caller and never cleared in this class.
	 */
	public static Integer ID_LOTE;
	public static String SERIE_LOTE;
	public static String TIPO_SERVICO;
	public static String STATUS_SERVICO;
	public static Double VALOR_SERVICO;
	public static Double VALOR_DEDUCOES;
	public static Double VALOR_PIS;
	public static Double VALOR_COFINS;
	public static Double VALOR_INSS;
	public static Double VALOR_IR;
	public static Double VALOR_CSLL;
	public static Double VALOR_OUTRAS_RETENCOES;
	public static Double ALIQUOTA;
	public static Double VALOR_DESCONTO_CONDICIONADO;
	public static Double VALOR_DESCONTO_INCONDICIONADO;
	public static String ISS_RETIDO;
	public static String CODIGO_SERVICO;
	public static String CODIGO_TRIBUTACAO_MUNICIPIO;
	public static Integer IBGE_MUNICIPIO_INSCIDENCIA;
	public static Integer IBGE_MUNICIPIO_PRESTACAO;
	public static String EXIGIBILIDADE_ISS;
	public static String OPTANTE_SIMPLES_NACIONAL;
	public static String INCENTIVO_FISCAL;
	public static String SERVICO_PRESTADO;
	public static String NOME_TOMADOR;
	public static String CPF_TOMADOR;
	public static String IM_TOMADOR;
	public static String ENDERECO_TOMADOR;
	public static String NUMERO_TOMADOR;
	public static String COMPLEMENTO_TOMADOR;
	public static String BAIRRO_TOMADOR;
	public static String CEP_TOMADOR;
	public static Integer IBGE_TOMADOR;
	public static String UF_TOMADOR;
	public static String FONE_TOMADOR;
	public static String EMAIL_TOMADOR;
	public static String CNPJ_PRESTADOR;
	public static String IM_PRESTADOR;
	public static String REGIME_TRIBUTACAO;
	public static String CODIGO_CNAE;
	public static String NATUREZA_OPERACAO;
	public static String CPF_INTERMEDIARIO;
	public static String IM_INTERMEDIARIO;
	public static String NOME_INTERMEDIARIO;
	
	/**
	 * Returns the XML, or null after printing and showing any exception, such as the one Tomador
	 * throws when CPF_TOMADOR is unset.
	 */
	public static String XML() {
		try {
			
			StringBuilder XML = new StringBuilder();			
			return nfse(XML).toString();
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
		// Amounts use the default locale's decimal separator, so 99.9 becomes 99.90 or 99,90,
		// while the fixed zero fields are written with a comma.
		XML.append("<valor_total>").append(String.format("%.02f", VALOR_SERVICO)).append("</valor_total>");
		XML.append("<valor_desconto>").append(String.format("%.02f", VALOR_DESCONTO_INCONDICIONADO)).append("</valor_desconto>");
		XML.append("<valor_ir>").append(String.format("%.02f", VALOR_IR)).append("</valor_ir>");
		XML.append("<valor_inss>").append(String.format("%.02f", VALOR_INSS)).append("</valor_inss>");
		// Social contribution and RPS values are always written as zero; the other amounts come
		// from the fields.
		XML.append("<valor_contribuicao_social>").append("0,00").append("</valor_contribuicao_social>");
		XML.append("<valor_rps>").append("0,00").append("</valor_rps>");
		XML.append("<valor_pis>").append(String.format("%.02f", VALOR_PIS)).append("</valor_pis>");
		XML.append("<valor_cofins>").append(String.format("%.02f", VALOR_COFINS)).append("</valor_cofins>");
		XML.append("<observacao/>");
		XML.append("</nf>");
		XML = Prestador(XML);
		return XML;
	}
	
	private static StringBuilder Prestador(StringBuilder XML) {
		XML.append("<prestador>");
		// CNPJ_PRESTADOR is written as given, without removing non-digits as the cancellation
		// builder does.
		XML.append("<cpfcnpj>").append(CNPJ_PRESTADOR).append("</cpfcnpj>");
		XML.append("<cidade>").append("8847").append("</cidade>");
		XML.append("</prestador>");
		XML = Tomador(XML);
		return XML;
	}
	
	private static StringBuilder Tomador(StringBuilder XML) {
		XML.append("<tomador>");
		// 11 digits gives F and 14 gives J; other lengths omit the tipo element. Nothing here
		// strips punctuation, so CPF_TOMADOR must already hold digits only for either case to
		// match.
		if(CPF_TOMADOR.length() == 11) XML.append("<tipo>").append("F").append("</tipo>");
		else if(CPF_TOMADOR.length() == 14) XML.append("<tipo>").append("J").append("</tipo>");
		XML.append("<cpfcnpj>").append(CPF_TOMADOR).append("</cpfcnpj>");
		XML.append("<ie/>");
		XML.append("<nome_razao_social>").append(Class_NFSe_Escapa_XML.Escapar(NOME_TOMADOR)).append("</nome_razao_social>");
		XML.append("<sobrenome_nome_fantasia/>");
		// Street and number share one logradouro value, joined by a comma and space after each is
		// escaped.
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
		// Unlike in cancellation, the itens element here carries the same Id value as the root,
		// nota.
		XML.append("<itens Id=\"").append("nota").append("\">");
		XML.append("<lista>");
		XML.append("<codigo_local_prestacao_servico>").append("8847").append("</codigo_local_prestacao_servico>");
		XML.append("<codigo_item_lista_servico>").append(CODIGO_TRIBUTACAO_MUNICIPIO).append("</codigo_item_lista_servico>");
		XML.append("<descritivo>").append(Class_NFSe_Escapa_XML.Escapar(SERVICO_PRESTADO)).append("</descritivo>");
		// ALIQUOTA is a Double here and is formatted on output, for example 5.0 gives 5.00 under a
		// dot locale.
		XML.append("<aliquota_item_lista_servico>").append(String.format("%.02f", ALIQUOTA)).append("</aliquota_item_lista_servico>");
		XML.append("<situacao_tributaria>").append("00").append("</situacao_tributaria>");
		XML.append("<valor_tributavel>").append(String.format("%.02f", VALOR_SERVICO)).append("</valor_tributavel>");
		XML.append("<valor_deducao>").append("0,00").append("</valor_deducao>");
		XML.append("<valor_issrf>").append("0,00").append("</valor_issrf>");
		// The provider-municipality flag is fixed at S, and the unit fields are sent empty.
		XML.append("<tributa_municipio_prestador>").append("S").append("</tributa_municipio_prestador>");
		XML.append("<unidade_codigo/>");
		XML.append("<unidade_quantidade/>");
		XML.append("<unidade_valor_unitario/>");
		XML.append("</lista>");
		XML.append("</itens>");
		return XML;
	}

}
