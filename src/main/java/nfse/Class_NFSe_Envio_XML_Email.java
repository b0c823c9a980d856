/*
 * Emails an issued service invoice's PDF and XML over SMTP, using the company's registered name as
 * sender name and in the body. Enviar_Email takes server, port, credentials and SSL/TLS flags from
 * Class_Variaveis_Servicos, gets the name from Emissor, attaches both stored files and reports
 * success as a boolean. Errors are shown in a dialog, not thrown.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.HtmlEmail;

import variaveis.Class_Variaveis_Servicos;

public class Class_NFSe_Envio_XML_Email {

    protected static boolean Enviar_Email(String numero, String mail) {
        // Starts true, so the branch that sends nothing still reports success; only a caught
        // exception makes it false.
        boolean info = true;
        try {
            // City id 4170 builds and sends no mail. A null CIDADE_ID fails on unboxing here and
            // ends in the catch.
            if (Class_NFSe_Web_Services.CIDADE_ID == 4170) {
                // nota PATO BRANCO
            } else {
                // Used for both sender name and body text; an empty name still sends, but a null
                // column value makes trim throw.
                String emissor = Emissor();
                HtmlEmail email = new HtmlEmail();
                email.setHostName(Class_Variaveis_Servicos.MAIL_SERVER);
                email.setSmtpPort(Class_Variaveis_Servicos.MAIL_PORT);
                email.addTo(mail);
                email.setFrom(Class_Variaveis_Servicos.MAIL_USER, emissor.trim());
                email.setSSL(Class_Variaveis_Servicos.MAIL_SSL);
                email.setTLS(Class_Variaveis_Servicos.MAIL_TLS);
                email.setAuthentication(Class_Variaveis_Servicos.MAIL_USER, Class_Variaveis_Servicos.MAIL_PASS);
                email.setDebug(false);
                email.setCharset("UTF-8");
                email.setSubject("Nota Fiscal de Serviço Eletrônica");
                email.setHtmlMsg("<html><font family=\"Verdana\"><p><font color=\"#B70D0D\">Este e-mail foi enviado automaticamente, favor não respondê-lo!</font></p>"
                        + "<p>Em anexo o XML e o PDF da nota fiscal de serviço eletrônica emitida pela empresa " + emissor.trim() + ".</p>"
                        + "<p>Esta nota fiscal de serviço eletrônica foi emitida pelo sistema SISTEMAX. Acesse nosso site <a href=\"www.sistemax.example\">www.sistemax.example</a></p>"
                        + "<p><b>Obs.: Os dados contidos neste e-mail são confiáveis e sigilosos.</b></p></font></html>");
                EmailAttachment attachment = new EmailAttachment();
                // Both files share one folder and are named by invoice number: numero "123" gives
                // paths ending in "xmls nfse/123.pdf" and "xmls nfse/123.xml".
                attachment.setPath(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse/" + numero + ".pdf");
                attachment.setDisposition(EmailAttachment.ATTACHMENT);
                email.attach(attachment);
                attachment = new EmailAttachment();
                attachment.setPath(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse/" + numero + ".xml");
                attachment.setDisposition(EmailAttachment.ATTACHMENT);
                email.attach(attachment);
                email.send();
            }
        } catch (Exception ex) {
            info = false;
            JOptionPane.showMessageDialog(null, ex.toString());
        }
        return info;
    }

    /**
     * Returns the first EMPRESA_RAZAO row of INF_EMPRESA, or an empty string when there is no row
     * or the query fails.
     */
    private static String Emissor() {
        String info = "";
        try {
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement Pstmt = conn.prepareStatement("select EMPRESA_RAZAO from INF_EMPRESA")) {
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        if (rs.next()) info = rs.getString(1);
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.toString());
        }
        return info;
    }

}
