/*
 * Tests the O.S. form Interface_Ordem_Servico: creating, reopening and editing, finishing,
 * required-field checks, plate lookup, customer search, and saves that fail on an item. Before
 * each test, tables are emptied, an Interface_Servicos is built, and one customer, seller 3 and
 * product F01 (stock 10, price 25) are inserted. The form's fields are static, so the tests
 * construct a form and then read and set those fields through the class. Because the windows are
 * never shown, enter and digitar feed keyboard input to text fields directly, and Dialogos answers
 * any message box.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;

class Interface_Ordem_ServicoTest {

    /**
     * CLIENTE_ID of "JOAO DA SILVA", used in the inserts and queries below.
     */
    private int cliente;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        new Interface_Servicos();
        cliente = Banco.cliente("JOAO DA SILVA");
        // Seller 3 appears in the responsible combo as "3 - PEDRO"; product F01 is what the code
        // searches find.
        Banco.executar("insert into VENDEDORES (VENDEDOR_ID, VENDEDOR_NAME) values (3, 'PEDRO')",
                "insert into PRODUTOS (PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (1, 'F01', 'FILTRO DE OLEO', 10, 25)");
    }

    @Test
    void novaOSComProdutoEServicoSalvaReabertaEAlterada() throws Exception {
        Interface_Ordem_Servico form = new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.txt_cliente_nome.setText("JOAO");
        form.btn_buscar_cliente.doClick();
        form.Selecionar_Cliente();
        Interface_Ordem_Servico.txt_responsavel.setSelectedItem("3 - PEDRO");
        Interface_Ordem_Servico.txt_produto_busca.setText("F01");
        // Enter in the search field looks up F01 and loads it as the current product.
        enter(Interface_Ordem_Servico.txt_produto_busca);
        // Typing 2000 gives a quantity of 2, as the later check of OS_PROD_QNT = 2.0 shows.
        digitar(Interface_Ordem_Servico.txt_produto_quantidade, "2000");
        Interface_Ordem_Servico.abas.btn_adicionar_produto.doClick();
        Interface_Ordem_Servico.txt_servico_descricao.setSelectedItem("TROCA DE OLEO");
        // Typing 8000 gives a value of 80, the subtotal checked later.
        digitar(Interface_Ordem_Servico.txt_servico_valor, "8000");
        Interface_Ordem_Servico.abas.btn_adicionar_servico.doClick();
        // Product 2 × 25 = 50 plus service 80 gives 130, shown with a decimal comma.
        assertEquals("130,00", Interface_Ordem_Servico.txt_valor.getText());

        form.btn_salvar.doClick();

        // Finds the new O.S. by customer, responsible 3 and total 130, which checks all three were
        // saved.
        int os = ((Number) Banco.valor("select OS_ID from ORDEM_SERVICO where OS_CLIENTE_ID=" + cliente + " and OS_RESPONSAVEL=3 and OS_VALOR=130")).intValue();
        assertEquals(2.0, Banco.valor("select OS_PROD_QNT from ORDEM_SERVICO_PRODUTOS where OS_PROD_ID=1 and OS_ID=" + os));
        assertEquals(80.0, Banco.valor("select OS_SERVICO_SUBTOTAL from ORDEM_SERVICO_SERVICOS where OS_SERVICO_DESCR='TROCA DE OLEO' and OS_ID=" + os));
        // Saving refreshes the open list with the new O.S.
        assertEquals(1, Interface_Servicos.Table_Abertos.getRowCount());

        // Opening by id loads the saved O.S. back into the static fields, which the next lines
        // check.
        Interface_Ordem_Servico aberta = new Interface_Ordem_Servico(os);
        assertEquals("JOAO DA SILVA", Interface_Ordem_Servico.txt_cliente_nome.getText());
        assertEquals("3 - PEDRO", Interface_Ordem_Servico.txt_responsavel.getSelectedItem());
        Interface_Ordem_Servico.Table_Produtos.setRowSelectionInterval(0, 0);
        // Removes the only product line on screen, so saving must delete it from the database too.
        Interface_Ordem_Servico.abas.btn_remover_produto.doClick();
        Interface_Ordem_Servico.txt_km.setText("50000");
        Interface_Ordem_Servico.txt_data_termino.setDate(java.sql.Date.valueOf("2026-12-20"));
        aberta.btn_salvar.doClick();

        // No product lines remain, while the total drops to the 80 service and the new km is
        // stored.
        assertEquals(0L, Banco.valor("select count(*) from ORDEM_SERVICO_PRODUTOS"));
        assertEquals(80.0, Banco.valor("select OS_VALOR from ORDEM_SERVICO where OS_KM='50000' and OS_ID=" + os));
        assertEquals(1L, Banco.valor("select count(*) from ORDEM_SERVICO_SERVICOS"));
        // The end date set on the form is stored as OS_DATA_TERMINO.
        assertEquals(java.sql.Date.valueOf("2026-12-20"), Banco.valor("select OS_DATA_TERMINO from ORDEM_SERVICO where OS_ID=" + os));
    }

    @Test
    void placaConhecidaPreencheClienteEVeiculo() throws Exception {
        // Stores the plate in uppercase with the vehicle's make, model, km, colour and year.
        Banco.executar("insert into VEICULOS_SERVICOS (VEICULO_SERVICO_PLACA, VEICULO_CLIENTE_ID, VEICULO_SERVICO_MARCA, VEICULO_SERVICO_MODELO, VEICULO_SERVICO_KM,"
                + " VEICULO_SERVICO_COR, VEICULO_SERVICO_ANO) values ('ABC1234', " + cliente + ", 'FIAT', 'UNO', '120000', 'PRATA', '2010')");
        new Interface_Ordem_Servico(null);
        // Typed in lowercase, yet the lookup still matches the uppercase plate.
        Interface_Ordem_Servico.txt_placa.setText("abc1234");

        // Static call: fills the form's static fields from the plate.
        Interface_Ordem_Servico.Buscar_Placa();

        assertEquals(String.valueOf(cliente), Interface_Ordem_Servico.txt_cliente_id.getText());
        // Make and model are joined as "FIAT / UNO".
        assertEquals("FIAT / UNO", Interface_Ordem_Servico.txt_equipamento.getSelectedItem());
        assertEquals("PRATA", Interface_Ordem_Servico.txt_cor.getSelectedItem());
        assertEquals("120000", Interface_Ordem_Servico.txt_km.getText());
        assertEquals("2010", Interface_Ordem_Servico.txt_ano.getText());
    }

    @Test
    void finalizarMoveAOSParaEncerradas() throws Exception {
        // An open O.S. with no items is enough to finish.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS) values (" + cliente + ", 'Aberto') returning OS_ID");
        Interface_Ordem_Servico form = new Interface_Ordem_Servico(os);

        // Finishing sets status and closing date, moves the O.S. between the lists and closes the
        // form.
        form.btn_finalizar.doClick();

        assertEquals("Finalizado", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
        assertNotNull(Banco.valor("select OS_DATA_ENCERRAMENTO from ORDEM_SERVICO where OS_ID=" + os));
        assertEquals(0, Interface_Servicos.Table_Abertos.getRowCount());
        assertEquals(os, Interface_Servicos.Table_Encerrados.getValueAt(0, 0));
        assertTrue(form.isClosed());
    }

    @Test
    void salvarSemClienteAvisaENaoGrava() throws Exception {
        Interface_Ordem_Servico form = new Interface_Ordem_Servico(null);

        // With no customer chosen, the customer check fails first.
        form.btn_salvar.doClick();

        assertTrue(Dialogos.mensagens().contains("Selecione o cliente!"));
        assertEquals(0L, Banco.valor("select count(*) from ORDEM_SERVICO"));

        Interface_Ordem_Servico.txt_cliente_nome.setText("JOAO");
        form.btn_buscar_cliente.doClick();
        form.Selecionar_Cliente();
        // The customer is now valid, so only the missing opening date can block this second save.
        Interface_Ordem_Servico.txt_data.setDate(null); // o usuario apagou a data de abertura
        form.btn_salvar.doClick();

        assertTrue(Dialogos.mensagens().contains("Informe a data de abertura!"));
        // Neither failed attempt wrote an O.S.
        assertEquals(0L, Banco.valor("select count(*) from ORDEM_SERVICO"));
    }

    @Test
    void buscaClientePeloNomeComNumeroIgualAUmId() throws Exception {
        // Gives a second customer a name ending in the first customer's id, e.g. "AUTO PECAS 12"
        // when cliente is 12.
        Banco.cliente("AUTO PECAS " + cliente);
        Interface_Ordem_Servico form = new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.txt_cliente_nome.setText("AUTO PECAS " + cliente);

        form.btn_buscar_cliente.doClick();

        // The text is searched as a name, so the matching row is the one whose name it is.
        assertEquals("AUTO PECAS " + cliente, form.Table_Clientes.getValueAt(0, 1));
    }

    @Test
    void osSemKmAbreComOsItensEAlteradaMantemOLaudo() throws Exception {
        // An O.S. with a null km and a report, with its items added below.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_KM, OS_LAUDO) values (" + cliente + ", null, 'TROCADO O CAPACITOR') returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 1, 25, 25, '')",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'REVISAO', 1, 80, 80)");

        Interface_Ordem_Servico form = new Interface_Ordem_Servico(os);
        // Both item lines load even though km is null.
        assertEquals(1, Interface_Ordem_Servico.Table_Produtos.getRowCount());
        assertEquals(1, Interface_Ordem_Servico.Table_Servicos.getRowCount());
        form.btn_salvar.doClick();

        // The report is cast to varchar so it compares as a String; saving again must leave it
        // unchanged.
        assertEquals("TROCADO O CAPACITOR", Banco.valor("select cast(OS_LAUDO as varchar(50)) from ORDEM_SERVICO where OS_ID=" + os));
    }

    // UM PRODUTO POSTO NA O.S. SAI DO CADASTRO ANTES DE SALVAR: A GRAVACAO FALHA E NADA MUDA NO BANCO
    @Test
    void falhaAoGravarUmItemNaoGravaANovaNemApagaOsItensDaAlterada() throws Exception {
        // Kept as a string because the first half deletes VELA and the second half inserts it
        // again.
        String vela = "insert into PRODUTOS (PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (2, 'V02', 'VELA', 10, 20)";
        Banco.executar(vela);
        Interface_Ordem_Servico nova = new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.txt_cliente_nome.setText("JOAO");
        nova.btn_buscar_cliente.doClick();
        nova.Selecionar_Cliente();
        Interface_Ordem_Servico.txt_produto_busca.setText("V02");
        enter(Interface_Ordem_Servico.txt_produto_busca);
        Interface_Ordem_Servico.abas.btn_adicionar_produto.doClick();
        Banco.executar("delete from PRODUTOS where PRODUTO_ID=2");
        // Saving a new O.S. with a line for a deleted product fails.
        nova.btn_salvar.doClick();

        // Not even the O.S. header remains after the failure.
        assertEquals(0L, Banco.valor("select count(*) from ORDEM_SERVICO"));
        // No success message is shown for the failed save.
        assertFalse(Dialogos.mensagens().contains("O.S. salva com sucesso!"));

        // Second half: an existing O.S. with a line for product 1 and a REVISAO service.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID) values (" + cliente + ") returning OS_ID");
        Banco.executar(vela, "insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 1, 25, 25, '')",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'REVISAO', 1, 80, 80)");
        Interface_Ordem_Servico aberta = new Interface_Ordem_Servico(os);
        Interface_Ordem_Servico.txt_produto_busca.setText("V02");
        enter(Interface_Ordem_Servico.txt_produto_busca);
        Interface_Ordem_Servico.abas.btn_adicionar_produto.doClick();
        Banco.executar("delete from PRODUTOS where PRODUTO_ID=2");
        // Saving the existing O.S. fails on the VELA line.
        aberta.btn_salvar.doClick();

        // The failure leaves the lines that were already stored in place.
        assertEquals(1L, Banco.valor("select count(*) from ORDEM_SERVICO_PRODUTOS where OS_PROD_ID=1 and OS_ID=" + os));
        assertEquals(1L, Banco.valor("select count(*) from ORDEM_SERVICO_SERVICOS where OS_ID=" + os));
    }

    // ENTER NO CAMPO (A JANELA NAO ESTA NA TELA, ENTAO O EVENTO VAI DIRETO AOS OUVINTES)
    static void enter(JTextField campo) {
        // Only keyPressed is called, so listeners that wait for keyReleased or keyTyped never see
        // this Enter.
        for (KeyListener ouvinte : campo.getKeyListeners()) {
            ouvinte.keyPressed(new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
    }

    // COMO O USUARIO: APAGA O CAMPO E DIGITA (OS DIGITOS ENTRAM PELO FIM)
    static void digitar(JTextField campo, String digitos) throws BadLocationException {
        // Goes through the Document, so its listeners and filters see the removal and then the
        // digits appended at the end, as they would from typing.
        campo.getDocument().remove(0, campo.getDocument().getLength());
        campo.getDocument().insertString(campo.getDocument().getLength(), digitos, null);
    }
}
