/*
 * Tests the online-service flow across two databases: the local one reached through Banco, and the
 * app database reached through Class_Save_Service_Online.Conexao, whose rows the tests write and
 * read in place of the technicians' app. Before each test, local and app tables are emptied,
 * SERVICOS_ONLINE is switched on, app user 7 is created and a fresh Interface_Servicos is built,
 * whose static tables the assertions later read. The tests cover publishing a saved O.S. to the
 * app, pulling a finished status back through a background search, closing an O.S. with the
 * technician's report, and a failed write that must leave the existing items in place.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;
import variaveis.Class_Variaveis_Servicos;

/* O aplicativo dos tecnicos e um servidor que nao temos: os testes fazem a parte dele mudando as linhas do seu banco. */
class Interface_Finaliza_Servico_OnlineTest {

    /**
     * Id of the single customer created in preparar, used as OS_CLIENTE_ID in the inserted O.S.
     * rows.
     */
    private int cliente;

    @BeforeEach
    void preparar() throws Exception {
        // Runs first because it loads the configuration on its first call and empties the local
        // tables, both of which the later steps depend on.
        Banco.preparar();
        // The static flag is switched on before any form is built, so every form in the test runs
        // in online mode.
        Class_Variaveis_Servicos.SERVICOS_ONLINE = true;
        // Resets the app side: no services and one user, id 7, which the forms list as "7 - CARLOS
        // TECNICO".
        app("delete from servicos", "delete from usuarios", "insert into usuarios (id, nome) values (7, 'CARLOS TECNICO')");
        new Interface_Servicos();
        // The only customer, so the search for "JOAO" in the save test finds exactly one row.
        cliente = Banco.cliente("JOAO DA SILVA");
    }

    @AfterEach
    void restaurar() {
        // The flag is static and outlives this class, so it is switched off again even after a
        // failed test.
        Class_Variaveis_Servicos.SERVICOS_ONLINE = false;
    }

    @Test
    void salvarOSPublicaNoAplicativoParaOTecnico() throws Exception {
        // A null id opens the form for a new O.S.
        Interface_Ordem_Servico form = new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.txt_cliente_nome.setText("JOAO");
        // The partial name fills the customer grid, and Selecionar_Cliente then takes the row it
        // found.
        form.btn_buscar_cliente.doClick();
        form.Selecionar_Cliente();
        // Picking app user 7 as the responsible is what marks the O.S. for the technician.
        Interface_Ordem_Servico.txt_responsavel.setSelectedItem("7 - CARLOS TECNICO");
        Interface_Ordem_Servico.txt_defeito.setText("NAO LIGA");

        form.btn_salvar.doClick();

        // The saved O.S. is found by OS_ONLINE_TECNICO=7, which proves the chosen responsible was
        // stored as the online technician.
        Object os = Banco.valor("select OS_ID from ORDEM_SERVICO where OS_ONLINE_TECNICO=7");
        // concat_ws joins status, user_id, customer and defect with spaces, so one string checks
        // all four fields of the app row for this CNPJ and O.S.: "Pendente 7 JOAO DA SILVA NAO
        // LIGA".
        assertEquals("Pendente 7 JOAO DA SILVA NAO LIGA", appValor("select concat_ws(' ', status, user_id, cliente, defeito) from servicos where cnpj='"
                + Class_Variaveis_Servicos.CNPJ_SYS + "' and os_id=" + os));
    }

    @Test
    void buscarServicosAppMostraOServicoFinalizado() throws Exception {
        // The O.S. is assigned to technician 7 but has no online status yet.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_ONLINE_TECNICO) values (" + cliente + ", 7) returning OS_ID");
        // The list loads before the app row exists, so only the later refresh can bring in the
        // status.
        Interface_Servicos.Servicos();
        // Plays the technician finishing the job in the app, with a report and an end date.
        app("insert into servicos (cnpj, os_id, user_id, status, laudo, data_encerramento) values ('" + Class_Variaveis_Servicos.CNPJ_SYS + "', " + os
                + ", 7, 'Finalizado', 'TROCADO O CAPACITOR', now())");

        // The listener may run on any thread while the test thread reads the list, so the list is
        // synchronized.
        List<Boolean> naThreadDoSwing = Collections.synchronizedList(new ArrayList<>());
        // Records, for each change to the open table's model, whether it happened on the event
        // dispatch thread.
        Interface_Servicos.Table_Abertos.getModel().addTableModelListener(e -> naThreadDoSwing.add(SwingUtilities.isEventDispatchThread()));

        // Only starts the search; the assertions must wait for the background work to finish.
        Interface_Servicos.btn_atualizar_status_app.doClick();

        // A BUSCA RODA NUMA THREAD: ESPERA O BANCO RECEBER O STATUS E O BOTAO VOLTAR (LISTA REFEITA)
        for (int i = 0; i < 100 && !("Finalizado".equals(Banco.valor("select OS_ONLINE_STATUS from ORDEM_SERVICO where OS_ID=" + os))
                && Interface_Servicos.btn_atualizar_status_app.isEnabled()); i++) {
            // Polls up to 100 times at 100 ms, about 10 seconds, until the local status is
            // Finalizado and the button is enabled again.
            Thread.sleep(100);
        }
        // Column 7 of the first open row shows the status that came from the app.
        assertEquals("Finalizado", Interface_Servicos.Table_Abertos.getValueAt(0, 7));
        // Requires at least one model change, with none of them made outside the Swing thread.
        assertTrue(!naThreadDoSwing.isEmpty() && !naThreadDoSwing.contains(false), "a lista mudou fora da thread do Swing");
        // The technician's name is copied from the app's usuarios into the local O.S.
        assertEquals("CARLOS TECNICO", Banco.valor("select OS_ONLINE_TECNICO_NAME from ORDEM_SERVICO where OS_ID=" + os));
    }

    @Test
    void finalizarServicoDoAppEncerraComOLaudoDoTecnico() throws Exception {
        // Status and report are inserted already filled in, as if a previous search had brought
        // them in from the app.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_ONLINE_TECNICO, OS_ONLINE_STATUS, OS_ONLINE_LAUDO) values (" + cliente
                + ", 7, 'Finalizado', 'TROCADO O CAPACITOR') returning OS_ID");
        Interface_Finaliza_Servico_Online form = new Interface_Finaliza_Servico_Online(os);
        // The responsible combo is preselected from OS_ONLINE_TECNICO.
        assertEquals("7 - CARLOS TECNICO", Interface_Finaliza_Servico_Online.txt_responsavel.getSelectedItem());

        form.btn_finalizar.doClick();

        // Firebird's || joins status and report, so one comparison checks both.
        assertEquals("Finalizado TROCADO O CAPACITOR", Banco.valor("select OS_STATUS || ' ' || OS_LAUDO from ORDEM_SERVICO where OS_ID=" + os));
        // Finishing refreshes the closed list with this O.S. as its first row.
        assertEquals(os, Interface_Servicos.Table_Encerrados.getValueAt(0, 0));
    }

    // SEM KM A TELA ABRE COM OS ITENS; UM PRODUTO QUE SAI DO CADASTRO ANTES DE FINALIZAR FAZ A GRAVACAO FALHAR SEM APAGAR OS ITENS
    @Test
    void osSemKmAbreEFalhaAoGravarNaoApagaOsItens() throws Exception {
        // Product 1 has no code; product 2 gets code V02 so the search field can find it.
        Banco.executar("insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (1, 'FILTRO DE OLEO', 10, 25)",
                "insert into PRODUTOS (PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (2, 'V02', 'VELA', 10, 20)");
        // The null OS_KM is the case being tested: the form must still open.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_KM, OS_ONLINE_TECNICO, OS_ONLINE_STATUS) values (" + cliente
                + ", null, 7, 'Finalizado') returning OS_ID");
        // Gives the O.S. one existing product line for product 1 and one service line.
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 1, 25, 25, '')",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'REVISAO', 1, 80, 80)");
        Interface_Finaliza_Servico_Online form = new Interface_Finaliza_Servico_Online(os);
        // The existing product line loads even though the O.S. has no km.
        assertEquals(1, Interface_Finaliza_Servico_Online.Table_Produtos.getRowCount());

        Interface_Finaliza_Servico_Online.txt_produto_busca.setText("V02");
        Interface_Ordem_ServicoTest.enter(Interface_Finaliza_Servico_Online.txt_produto_busca);
        // VELA joins the items only on screen; nothing is written yet.
        Interface_Finaliza_Servico_Online.abas.btn_adicionar_produto.doClick();
        // Deleting the product after it was added makes writing its line fail when finishing.
        Banco.executar("delete from PRODUTOS where PRODUTO_ID=2");
        form.btn_finalizar.doClick();

        // After the failed write, the original product and service lines are still there, and the
        // status stays Aberto.
        assertEquals(1L, Banco.valor("select count(*) from ORDEM_SERVICO_PRODUTOS where OS_PROD_ID=1 and OS_ID=" + os));
        assertEquals(1L, Banco.valor("select count(*) from ORDEM_SERVICO_SERVICOS where OS_ID=" + os));
        assertEquals("Aberto", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
    }

    /**
     * Runs the statements in order on one app connection; the first failure throws and stops the
     * rest.
     */
    private static void app(String... comandos) throws Exception {
        try (Connection conn = Class_Save_Service_Online.Conexao(); Statement stmt = conn.createStatement()) {
            for (String comando : comandos) {
                stmt.execute(comando);
            }
        }
    }

    /**
     * Returns the first column of the first row, or null when the query returns no rows.
     */
    private static Object appValor(String sql) throws Exception {
        try (Connection conn = Class_Save_Service_Online.Conexao(); Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
