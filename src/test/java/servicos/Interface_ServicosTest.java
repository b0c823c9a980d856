/*
 * Tests the main list window Interface_Servicos: the text filter on the open tab, removing open
 * and closed O.S. along with their item rows, an error from an unreachable database, and the
 * header checkbox on the invoiced tab. Each test empties the tables and creates two customers; the
 * os helper inserts O.S. rows, and campo reaches the window's private fields through reflection.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;
import variaveis.Class_Variaveis_Servicos;

class Interface_ServicosTest {

    /**
     * CLIENTE_IDs of the two customers created before each test.
     */
    private int joao, maria;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        joao = Banco.cliente("JOAO DA SILVA");
        maria = Banco.cliente("MARIA SOUZA");
    }

    /**
     * Inserts an O.S. with the given status and a closing timestamp, plus one product line and one
     * service line, so removal can be checked in all three tables.
     */
    private int os(int cliente, String status) throws Exception {
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_DATA_ENCERRAMENTO) values (" + cliente + ", '" + status
                + "', current_timestamp) returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS (OS_ID, OS_PROD_QNT) values (" + os + ", 1)",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR) values (" + os + ", 'REVISAO')");
        return os;
    }

    /* Campo privado do formulario (txt_filtro, botoes Remover) */
    private static <T> T campo(Interface_Servicos form, String nome) throws Exception {
        Field campo = Interface_Servicos.class.getDeclaredField(nome);
        campo.setAccessible(true);
        return (T) campo.get(form);
    }

    @Test
    void filtroEstreitaAAbaPeloTextoDigitado() throws Exception {
        os(joao, "Aberto");
        int daMaria = os(maria, "Aberto");
        // Both open O.S. are listed before filtering.
        JTextField filtro = campo(new Interface_Servicos(), "txt_filtro");
        assertEquals(2, Interface_Servicos.Table_Abertos.getRowCount());

        // The filter reacts to key release, so the text is set first and the event then sent to
        // each listener.
        filtro.setText("maria");
        for (KeyListener ouvinte : filtro.getKeyListeners()) {
            ouvinte.keyReleased(new KeyEvent(filtro, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
        }

        // The lowercase "maria" still matches "MARIA SOUZA".
        assertEquals(1, Interface_Servicos.Table_Abertos.getRowCount());
        assertEquals(daMaria, Interface_Servicos.Table_Abertos.getValueAt(0, 0));
    }

    @Test
    void removerOSAbertaEEncerradaComProdutosEServicos() throws Exception {
        int aberta = os(joao, "Aberto");
        int encerrada = os(maria, "Finalizado");
        Interface_Servicos form = new Interface_Servicos();

        // A row must be selected for the remove button to act; Dialogos answers the confirmation
        // with Yes.
        Interface_Servicos.Table_Abertos.setRowSelectionInterval(0, 0);
        ((JButton) campo(form, "btn_remover_aberto")).doClick();
        Interface_Servicos.Table_Encerrados.setRowSelectionInterval(0, 0);
        ((JButton) campo(form, "btn_remover_encerrado")).doClick();

        // Both O.S. must be gone from the header table and from both item tables.
        for (String tabela : new String[]{"ORDEM_SERVICO", "ORDEM_SERVICO_PRODUTOS", "ORDEM_SERVICO_SERVICOS"}) {
            assertEquals(0L, Banco.valor("select count(*) from " + tabela + " where OS_ID in (" + aberta + ", " + encerrada + ")"));
        }
        assertEquals(0, Interface_Servicos.Table_Abertos.getRowCount() + Interface_Servicos.Table_Encerrados.getRowCount());
        assertTrue(Dialogos.mensagens().contains("Serviço removido com sucesso!"));
    }

    @Test
    void bancoForaDoArAvisaOErroSemQuebrarALista() throws Exception {
        // Built with the working configuration before the path is broken.
        new Interface_Servicos();
        String local = Class_Variaveis_Servicos.FB_LOCAL;
        // The suffix points the connection at a database that doesn't exist, so the next load
        // fails; finally puts the path back for later tests.
        Class_Variaveis_Servicos.FB_LOCAL = local + ".inexistente";
        try {
            Interface_Servicos.Servicos();
        } finally {
            Class_Variaveis_Servicos.FB_LOCAL = local;
        }

        // Exactly one message box is shown, and no exception escapes Servicos().
        assertEquals(1, Dialogos.mensagens().size());
    }

    @Test
    void caixaDoCabecalhoMarcaESelecionaTodasAsFaturadas() throws Exception {
        os(joao, "Faturada");
        os(maria, "Faturada");
        new Interface_Servicos();

        JTableHeader cabecalho = Interface_Servicos.Table_Faturadas.getTableHeader();
        // Column 7's header rectangle; the click lands one pixel inside its corner.
        Rectangle coluna = cabecalho.getHeaderRect(7);
        cabecalho.dispatchEvent(new MouseEvent(cabecalho, MouseEvent.MOUSE_CLICKED, 0, 0, coluna.x + 1, coluna.y + 1, 1, false));

        assertEquals(true, Interface_Servicos.Table_Faturadas.getValueAt(0, 7));
        assertEquals(true, Interface_Servicos.Table_Faturadas.getValueAt(1, 7));
        // Marking the header also selects every row, here 2.
        assertEquals(2, Interface_Servicos.Table_Faturadas.getSelectedRowCount());
    }
}
