/*
 * Starts the main window over a database holding one open, one finished and one invoiced order. It
 * checks that the services window opens once, with each order alone in its own tab. It then
 * double-clicks the open order and uses the new-order menu, counting the internal frames of each
 * type on the shared desktop after each step.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import servicos.Interface_Ordem_Servico;
import servicos.Interface_Servicos;
import testes.Banco;

class Interface_PrincipalTest {

    /**
     * Counts the internal frames on the main desktop that are instances of the given type.
     */
    private static long abertas(Class<?> tipo) {
        return Arrays.stream(Interface_Principal.desktop.getAllFrames()).filter(tipo::isInstance).count();
    }

    @Test
    void partidaListaAsOSNasAbasEAbreOFormulario() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("JOAO DA SILVA");
        int aberta = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID) values (" + cliente + ") returning OS_ID");
        int encerrada = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_DATA_ENCERRAMENTO) values (" + cliente
                + ", 'Finalizado', current_timestamp) returning OS_ID");
        // A fixed closing time, so the date column of the invoiced tab can be compared exactly.
        int faturada = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_DATA_ENCERRAMENTO, NFSE_NUMERO) values (" + cliente
                + ", 'Faturada', '2025-03-10 14:30:00', '15') returning OS_ID");

        Interface_Principal principal = new Interface_Principal();

        assertEquals(1, abertas(Interface_Servicos.class));
        JTable[] abas = {Interface_Servicos.Table_Abertos, Interface_Servicos.Table_Encerrados, Interface_Servicos.Table_Faturadas};
        int[] ids = {aberta, encerrada, faturada};
        for (int i = 0; i < 3; i++) {
            assertEquals(1, abas[i].getRowCount());
            assertEquals(ids[i], abas[i].getValueAt(0, 0));
        }
        // Column 2 shows the closing time as dd/MM/yyyy HH:mm.
        assertEquals("10/03/2025 14:30", Interface_Servicos.Table_Faturadas.getValueAt(0, 2));

        Interface_Servicos.Table_Abertos.setRowSelectionInterval(0, 0);
        // A synthetic click with click count 2 at (5,5), on the row selected just above, opens
        // that order's form.
        Interface_Servicos.Table_Abertos.dispatchEvent(new MouseEvent(Interface_Servicos.Table_Abertos, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        assertEquals(1, abertas(Interface_Ordem_Servico.class));
        // The menu opens a second form instead of reusing the first one.
        principal.menu_nova_os.doClick();
        assertEquals(2, abertas(Interface_Ordem_Servico.class));
    }
}
