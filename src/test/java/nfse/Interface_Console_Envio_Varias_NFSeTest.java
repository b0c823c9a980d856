/*
 * Exercises the batch consoles that emit and cancel NFS-e for several service orders, and the
 * per-city refusal when cancelling is not supported. Each test starts from a reset database
 * holding two invoiced orders of 100 each. It also opens Interface_Servicos, so the consoles have
 * an invoiced list to update. Order IDs are queued in each console's static SERVICOS_ID list and
 * the modal console is shown on the Swing thread. The test then polls the console text until it
 * reports completion, and reads the stored NFSE_NUMERO afterwards.
 */
package nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import servicos.Interface_Servicos;
import testes.Banco;
import testes.Dialogos;
import testes.Municipios;

/* Emissao e cancelamento de varias O.S. pelos consoles no stand-in dos municipios (o de cada cidade: Interface_NFSeTest). */
@ExtendWith(Municipios.class)
class Interface_Console_Envio_Varias_NFSeTest {

    /**
     * IDs of the two orders created anew before each test.
     */
    private int os1, os2;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        os1 = ordemFaturada("JOAO DA SILVA");
        os2 = ordemFaturada("MARIA DE SOUZA");
        new Interface_Servicos();
    }

    /**
     * Inserts an order already 'Faturada', with value 100 and closed now, plus one service line of
     * 100, and returns the generated OS_ID.
     */
    private static int ordemFaturada(String cliente) throws Exception {
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_VALOR, OS_DATA_ENCERRAMENTO) values (" + Banco.cliente(cliente)
                + ", 'Faturada', 100, current_timestamp) returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values ("
                + os + ", 'TROCA DE OLEO', 1, 100, 100)");
        return os;
    }

    /* abre o console como o programa (modal), espera o fim do processamento e o fecha; devolve o texto do console */
    private static String console(Interface_Console_Envio_Varias_NFSe console) throws Exception {
        // This uses invokeLater rather than invokeAndWait: setVisible on a modal dialog blocks the
        // event thread until dispose, so waiting on it here would hang the test.
        SwingUtilities.invokeLater(() -> console.setVisible(true));
        // Polls every 100 ms, at most 600 times (about 60 seconds), for the completion line. On
        // timeout the text is still returned, and the caller's assertion fails showing it.
        for (int i = 0; i < 600 && !console.txt_console.getText().contains("Concluído."); i++) {
            Thread.sleep(100);
        }
        // Disposing on the event thread ends the modal loop started above, and invokeAndWait makes
        // the text read below come after it.
        SwingUtilities.invokeAndWait(console::dispose);
        return console.txt_console.getText();
    }

    private static String numero(int os) throws Exception {
        return (String) Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + os);
    }

    /* a O.S. sem linhas de servico vai pelo valor da O.S., tambem no NFSE_VALOR gravado */
    @Test
    void consoleEmiteUmaNfsePorOsEOCancelamentoAsTiraDaLista() throws Exception {
        Municipios.cidade(4617);
        // The second order loses its only service line, so its NFS-e must be built from the order
        // value of 100.
        Banco.executar("delete from ORDEM_SERVICO_SERVICOS where OS_ID=" + os2);
        // The console drains this static queue; the isEmpty check after emission depends on that.
        Interface_Console_Envio_Varias_NFSe.SERVICOS_ID.addAll(List.of(os1, os2));

        String emissao = console(new Interface_Console_Envio_Varias_NFSe(null, true));

        assertTrue(emissao.contains("O.S. " + os1 + ": NFS-e " + numero(os1) + " emitida.") && emissao.contains("O.S. " + os2 + ": NFS-e " + numero(os2) + " emitida."), emissao);
        assertEquals(100.0, Banco.valor("select NFSE_VALOR from ORDEM_SERVICO where OS_ID=" + os2));
        assertTrue(Interface_Console_Envio_Varias_NFSe.SERVICOS_ID.isEmpty());

        Interface_Console_Cancelamento_Varias_NFSe.SERVICOS_ID.addAll(List.of(os1, os2));
        String cancelamento = console(new Interface_Console_Cancelamento_Varias_NFSe(null, true));

        assertTrue(cancelamento.contains("O.S. " + os1 + ": NFS-e cancelada.") && cancelamento.contains("O.S. " + os2 + ": NFS-e cancelada."), cancelamento);
        assertNull(numero(os1));
        // After cancelling, the first invoiced row shows no NFS-e number in column 6.
        assertNull(Interface_Servicos.Table_Faturadas.getValueAt(0, 6));
    }

    @Test
    void cidadeSemCancelamentoAvisaENaoMexeNaOs() throws Exception {
        Municipios.cidade(4776);
        // The number is written directly so there is an NFS-e to cancel without emitting one in
        // this city.
        Banco.executar("update ORDEM_SERVICO set NFSE_NUMERO='15' where OS_ID=" + os1);

        assertFalse(Class_NFSe_Cancelar.Cancelar_NFSe(os1));

        assertEquals(List.of("O sistema não tem o cancelamento de NFS-e deste município. Cancele a NFS-e no site da prefeitura."), Dialogos.mensagens());
        // The refusal leaves the order's number untouched.
        assertEquals("15", numero(os1));
    }

    @Test
    void santoAngeloNaoGeraXmlNoConsole() throws Exception {
        Municipios.cidade(4976);
        Interface_Console_Envio_Varias_NFSe.SERVICOS_ID.add(os1);

        // City 4976 yields no XML through the console, so the order is left without a number.
        assertTrue(console(new Interface_Console_Envio_Varias_NFSe(null, true)).contains("O.S. " + os1 + ": nenhum XML de NFS-e gerado."));
        assertNull(numero(os1));
    }
}
