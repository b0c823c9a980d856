package testes;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import net.sf.jasperreports.view.JasperViewer;
import nfse.Class_NFSe_Web_Services;
import stubs.Servidor_NFSe;
import variaveis.Class_Variaveis_Servicos;

/* Ajudante dos testes de NFS-e (@ExtendWith): o stand-in dos municipios no CONFIGURA_NFSE durante a classe de testes,
   o que o servidor SMTP recebeu (a Maildir target/emails que o testar.sh lhe da) e, depois de cada teste, as janelas
   de impressao fechadas. */
public class Municipios implements BeforeAllCallback, AfterAllCallback, AfterEachCallback {

    private static final File EMAILS = new File("target/emails/new");
    private static Servidor_NFSe servidor;
    private static Object[] configuracao;

    @Override
    public void beforeAll(ExtensionContext contexto) throws Exception {
        Banco.preparar();
        // Saves the city and the homologation remessa URL so afterAll can restore them; CIDADE is
        // written back unquoted, so it must be numeric.
        configuracao = new Object[]{Banco.valor("select CIDADE from CONFIGURA_NFSE"), Banco.valor("select WEB_SERVICE_H_REMESSA from CONFIGURA_NFSE")};
        servidor = new Servidor_NFSe(0);
        File xmls = new File(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse");
        for (File arquivo : xmls.exists() ? xmls.listFiles() : new File[0]) { // os numeros do stand-in recomecam em 1
            arquivo.delete();
        }
    }

    @Override
    public void afterAll(ExtensionContext contexto) throws Exception {
        servidor.parar();
        // The saved remessa URL also goes into consulta and cancelamento, so all three end up
        // equal.
        Banco.executar("update CONFIGURA_NFSE set CIDADE=" + configuracao[0] + ", WEB_SERVICE_H_REMESSA='" + configuracao[1]
                + "', WEB_SERVICE_H_CONSULTA='" + configuracao[1] + "', WEB_SERVICE_H_CANCELAMENTO='" + configuracao[1] + "'");
    }

    /* a cidade no CONFIGURA_NFSE, com o stand-in em homologacao, ja lida por Class_NFSe_Web_Services */
    public static void cidade(int cidade) throws Exception {
        Banco.executar("update CONFIGURA_NFSE set CIDADE=" + cidade + ", AMBIENTE='H', WEB_SERVICE_H_REMESSA='" + servidor.url()
                + "', WEB_SERVICE_H_CONSULTA='" + servidor.url() + "', WEB_SERVICE_H_CANCELAMENTO='" + servidor.url() + "'");
        // This must follow the update, since it reads the city and URLs from CONFIGURA_NFSE.
        Class_NFSe_Web_Services.WebService();
    }

    public static String url() {
        return servidor.url();
    }

    /* os nomes dos anexos de cada e-mail recebido desde a ultima chamada (que sao apagados) */
    public static List<List<String>> emails() throws Exception {
        List<List<String>> emails = new ArrayList<>();
        for (File arquivo : EMAILS.exists() ? EMAILS.listFiles() : new File[0]) {
            List<String> anexos = new ArrayList<>();
            try (InputStream entrada = new FileInputStream(arquivo)) {
                // Every message must be multipart or the cast throws; parts without a file name,
                // such as the body text, are skipped.
                Multipart partes = (Multipart) new MimeMessage(null, entrada).getContent();
                for (int i = 0; i < partes.getCount(); i++) {
                    if (partes.getBodyPart(i).getFileName() != null) {
                        anexos.add(partes.getBodyPart(i).getFileName());
                    }
                }
            }
            emails.add(anexos);
            // Deleting each message once read is what limits the next call to newer mail.
            arquivo.delete();
        }
        return emails;
    }

    @Override
    public void afterEach(ExtensionContext contexto) {
        // Report viewers left open by one test would otherwise carry into the next; other windows
        // are kept.
        for (Window janela : Window.getWindows()) {
            if (janela instanceof JasperViewer) {
                janela.dispose();
            }
        }
    }
}
