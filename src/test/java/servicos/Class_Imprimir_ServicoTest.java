/*
 * Checks the printing of a service order with JasperReports. It builds an order with one product
 * line of 50 and one service line of 100, calls Imprime_Servico and requires no dialog messages
 * and no extra database connections. The report must also fit on one page. The report is taken
 * from the open JasperViewer window through reflection. Its text elements are then searched for
 * the heading, customer and vehicle data, both lines and the order total.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;

class Class_Imprimir_ServicoTest {

    /* o relatorio que o visualizador aberto mostra (campos protegidos do JasperViewer e do JRViewer) */
    private static JasperPrint relatorioNaTela() throws Exception {
        for (Window janela : Window.getWindows()) {
            if (janela instanceof JasperViewer && janela.isShowing()) {
                // Both fields are protected, so setAccessible is needed before get. The chain goes
                // from the viewer window to its JRViewer, then to that viewer's controller.
                Field viewer = JasperViewer.class.getDeclaredField("viewer"), contexto = JRViewer.class.getDeclaredField("viewerContext");
                viewer.setAccessible(true);
                contexto.setAccessible(true);
                JasperPrint relatorio = ((JRViewerController) contexto.get(viewer.get(janela))).getJasperPrint();
                // The viewer is closed once read, so it does not stay open after the test.
                janela.dispose();
                return relatorio;
            }
        }
        return null;
    }

    private static long conexoesAbertas() throws Exception {
        // Counts user attachments to the database (system flag 0); the query returns a Long.
        return (Long) Banco.valor("select count(*) from MON$ATTACHMENTS where MON$SYSTEM_FLAG=0");
    }

    @Test
    void imprimirMostraAOSComProdutoServicoETotalEmUmaPagina() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("JOAO DA SILVA");
        Banco.executar("insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO) values (1, 'FILTRO DE OLEO')");
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_EQUIPAMENTO, OS_PLACA, OS_DEFEITO, OS_VALOR)"
                + " values (" + cliente + ", 'GOL 1.0', 'ABC1D23', 'BARULHO NO MOTOR', 150) returning OS_ID");
        // Positional insert: product 1, quantity 2, unit price 25, subtotal 50 and an empty last
        // column.
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 2, 25, 50, '')",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'TROCA DE OLEO', 1, 100, 100)");

        // Taken before printing, so any connection the report leaves open raises the count
        // afterwards.
        long conexoes = conexoesAbertas();

        Class_Imprimir_Servico.Imprime_Servico(os);

        assertEquals(List.of(), Dialogos.mensagens());
        // Uses <= rather than ==, so that other connections closing in the meantime do not fail
        // the test.
        assertTrue(conexoesAbertas() <= conexoes, "a impressao deixou conexoes abertas");
        JasperPrint relatorio = relatorioNaTela();
        assertNotNull(relatorio, "o visualizador do relatorio nao abriu");
        assertEquals(1, relatorio.getPages().size());
        List<String> textos = new ArrayList<>();
        for (JRPrintElement elemento : relatorio.getPages().get(0).getElements()) {
            if (elemento instanceof JRPrintText) {
                // getFullText gives the complete text of each field on the page.
                textos.add(((JRPrintText) elemento).getFullText());
            }
        }
        // Amounts use the pattern #,##0.00 with the default locale's separators, so 150 is written
        // with two decimals as the report writes it.
        DecimalFormat valor = new DecimalFormat("#,##0.00");
        assertTrue(textos.containsAll(List.of("ORDEM DE SERVIÇO Nº " + os, "JOAO DA SILVA", "GOL 1.0", "Placa: ABC1D23", "BARULHO NO MOTOR",
                "FILTRO DE OLEO", valor.format(50), "TROCA DE OLEO", valor.format(100), "VALOR DA O.S.: " + valor.format(150))), textos.toString());
    }
}
