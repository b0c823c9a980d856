/*
 * Tests the invoicing dialog for finished service orders. Each test resets the database with a
 * customer and product 1 (price 25, stock 10), and builds a 'Finalizado' order with a service line
 * of 100. It then opens Interface_Servicos, selects the first finished row and clicks btn_faturar.
 * The dialog is modal, so the click is posted to the event thread and the test polls the open
 * windows until the dialog shows. The payment method is then chosen and confirmed on the event
 * thread. Assertions cover order status and value, the sale and its lines, payments and stock, and
 * check that a failed payment leaves nothing stored.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;

class Interface_Faturar_OSTest {

    private int cliente;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        cliente = Banco.cliente("JOAO DA SILVA");
        Banco.executar("insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (1, 'FILTRO DE OLEO', 10, 25)");
    }

    /**
     * Creates a finished order with the given value and discount and one service line of 100, and
     * returns its ID.
     */
    private int encerrada(double valor, double desconto) throws Exception {
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_VALOR, OS_DESCONTO, OS_DATA_ENCERRAMENTO) values ("
                + cliente + ", 'Finalizado', " + valor + ", " + desconto + ", current_timestamp) returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values ("
                + os + ", 'TROCA DE OLEO', 1, 100, 100)");
        return os;
    }

    /* "Faturar O.S" da aba Encerradas com a O.S. selecionada; devolve o dialogo (modal) aberto. */
    private Interface_Faturar_OS abrir() throws Exception {
        new Interface_Servicos();
        Interface_Servicos.Table_Encerrados.setRowSelectionInterval(0, 0);
        // Posted with invokeLater because the modal dialog blocks the event thread until it
        // closes, so a direct click would not return.
        SwingUtilities.invokeLater(() -> Interface_Servicos.btn_faturar.doClick());
        // Checks every 50 ms, at most 200 times (about 10 seconds), and then fails.
        for (int espera = 0; espera < 200; espera++) {
            for (Window janela : Window.getWindows()) {
                if (janela instanceof Interface_Faturar_OS && janela.isShowing()) {
                    return (Interface_Faturar_OS) janela;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Faturar O.S. nao abriu");
    }

    private void confirmar(Interface_Faturar_OS view, String forma) throws Exception {
        // The selection and the click run on the event thread, and invokeAndWait returns after the
        // click handler, so the assertions see its result.
        SwingUtilities.invokeAndWait(() -> {
            view.txt_forma_pagamento.setSelectedItem(forma);
            view.btn_confirmar.doClick();
        });
    }

    @Test
    void faturarComProdutosGeraVendaPagamentoEBaixaEstoque() throws Exception {
        // The value 165 is the 100 service plus product lines of 40 and 25, with a discount of 10.
        int os = encerrada(165, 10);
        // Product 1 is sold 2 at 20 against a list price of 25. Product 2 is sold 1 at 25 against
        // a list price of 20.
        Banco.executar("insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (2, 'VELA DE IGNICAO', 10, 20)",
                "insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 2, 20, 40, '')", // 5,00 abaixo da tabela
                "insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 2, 1, 25, 25, '')");

        Interface_Faturar_OS view = abrir();
        // The pending total is shown before the discount is taken off.
        assertEquals("165,00", Interface_Faturar_OS.txt_total_pendente.getText());
        confirmar(view, "4 - PIX");

        assertFalse(view.isShowing());
        assertEquals("Faturada", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
        // 155 = 165 − 10.
        assertEquals(155.0, Banco.valor("select OS_VALOR from ORDEM_SERVICO where OS_ID=" + os));
        // The sale holds only the products: 40 + 25 = 65.
        assertEquals(65.0, Banco.valor("select VENDA_VALOR from VENDAS"));
        assertEquals(2.0, Banco.valor("select VENDA_PROD_QNT from VENDAS_PRODUTOS where VENDA_PRODUTO_ID=1"));
        // Product 1 gets a discount of 2 × (25 − 20) = 10. Product 2, sold above its price, gets 0
        // rather than a negative value.
        assertEquals(10.0, Banco.valor("select VENDA_PROD_DESCONTO from VENDAS_PRODUTOS where VENDA_PRODUTO_ID=1"));
        assertEquals(0.0, Banco.valor("select VENDA_PROD_DESCONTO from VENDAS_PRODUTOS where VENDA_PRODUTO_ID=2"));
        // The choice "4 - PIX" is stored as the integer 4.
        assertEquals(4, Banco.valor("select VENDA_FORMA_PAG from VENDAS_FORMAS_PAG"));
        // The order's own payment covers the services less the discount: 100 − 10 = 90.
        assertEquals(90.0, Banco.valor("select OS_F_PAG_VALOR from ORDEM_SERVICO_FORMAS_PAG where OS_ID=" + os));
        // Product 1's stock drops by the 2 sold, from 10 to 8.
        assertEquals(8.0, Banco.valor("select PRODUTO_ESTOQUE from PRODUTOS where PRODUTO_ID=1"));
        assertEquals(0, Interface_Servicos.Table_Encerrados.getRowCount());
        assertEquals(os, Interface_Servicos.Table_Faturadas.getValueAt(0, 0));
    }

    @Test
    void faturarSoServicosComDescontoAlteradoSemVenda() throws Exception {
        int os = encerrada(100, 0);
        // A method left in this static holder must not override the one chosen in the dialog; 1 is
        // expected below.
        Class_Armazena_Formas_Pagamento.SetFormaPagamento(4); // sobra de um faturamento anterior

        Interface_Faturar_OS view = abrir();
        SwingUtilities.invokeAndWait(() -> { // digita 20,00 no desconto
            // The field is edited through the caret and replaceSelection, as typing would do,
            // rather than with setText.
            Interface_Faturar_OS.txt_total_desconto.setCaretPosition(4);
            Interface_Faturar_OS.txt_total_desconto.replaceSelection("2000");
        });
        confirmar(view, "1 - DINHEIRO");

        assertEquals("Faturada", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
        // 80 = 100 − 20, and the same 20 is recorded as discount on the service line.
        assertEquals(80.0, Banco.valor("select OS_VALOR from ORDEM_SERVICO where OS_ID=" + os));
        assertEquals(20.0, Banco.valor("select OS_SERVICO_DESCONTO from ORDEM_SERVICO_SERVICOS where OS_ID=" + os));
        assertEquals(1, Banco.valor("select OS_FORMA_PAG from ORDEM_SERVICO_FORMAS_PAG where OS_ID=" + os));
        assertEquals(80.0, Banco.valor("select OS_F_PAG_VALOR from ORDEM_SERVICO_FORMAS_PAG where OS_ID=" + os));
        // There are no product lines, so no sale is created.
        assertNull(Banco.valor("select VENDA_ID from VENDAS"));
    }

    // A FORMA DE PAGAMENTO SAI DO CADASTRO COM A TELA ABERTA: O PAGAMENTO FALHA E NADA DO FATURAMENTO FICA GRAVADO
    @Test
    void falhaNoPagamentoDesfazOFaturamento() throws Exception {
        int os = encerrada(125, 10);
        // One product at 25 plus the 100 service gives 125. Method 6 exists when the dialog loads
        // its list.
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 1, 25, 25, '')", "insert into FORMAS_PAGAMENTO values (6, 'CHEQUE')");

        Interface_Faturar_OS view = abrir();
        // Removed after the dialog has listed it, so storing the payment fails at confirm.
        Banco.executar("delete from FORMAS_PAGAMENTO where FORMA_PAG_ID=6");
        confirmar(view, "6 - CHEQUE");

        // The dialog stays open after the failure.
        assertTrue(view.isShowing());
        SwingUtilities.invokeAndWait(view::dispose);
        // Status, stock, the absence of a sale and the unchanged service subtotal show that the
        // earlier invoicing steps were undone as well.
        assertEquals("Finalizado", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
        assertNull(Banco.valor("select VENDA_ID from VENDAS"));
        assertEquals(10.0, Banco.valor("select PRODUTO_ESTOQUE from PRODUTOS where PRODUTO_ID=1"));
        assertEquals(100.0, Banco.valor("select OS_SERVICO_SUBTOTAL from ORDEM_SERVICO_SERVICOS where OS_ID=" + os));
    }

    @Test
    void semFormaDePagamentoNaoFatura() throws Exception {
        int os = encerrada(100, 0);

        Interface_Faturar_OS view = abrir();
        // null clears the selection, so confirming must be refused with a message.
        confirmar(view, null);

        assertTrue(Dialogos.mensagens().contains("Selecione a forma de pagamento!"));
        assertTrue(view.isShowing());
        assertEquals("Finalizado", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
        // Closed here because the modal dialog stays open after the refusal.
        SwingUtilities.invokeAndWait(view::dispose);
    }
}
