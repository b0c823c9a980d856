package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;

class Class_Faturar_ServicoTest {

    private int os;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("JOAO DA SILVA");
        Banco.executar("insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA) values (1, 'FILTRO DE OLEO', 10, 25)");
        os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_VALOR) values (" + cliente + ", 'Finalizado', 150) returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 2, 25, 50, '')",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'TROCA DE OLEO', 1, 100, 100)");
        Class_Armazena_Formas_Pagamento.getListaFormaPagamento().clear();
        Class_Armazena_Formas_Pagamento.SetFormaPagamento(4);
    }

    @Test
    void faturarGeraVendaDosProdutosEBaixaEstoque() throws Exception {
        assertTrue(Class_Faturar_Servico.Faturar(os, 10.0));

        assertEquals("Faturada", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_ID=" + os));
        assertEquals(140.0, Banco.valor("select OS_VALOR from ORDEM_SERVICO where OS_ID=" + os));
        assertEquals(50.0, Banco.valor("select VENDA_VALOR from VENDAS"));
        assertEquals(2.0, Banco.valor("select VENDA_PROD_QNT from VENDAS_PRODUTOS where VENDA_PRODUTO_ID=1"));
        assertEquals(4, Banco.valor("select VENDA_FORMA_PAG from VENDAS_FORMAS_PAG"));
        assertEquals(90.0, Banco.valor("select OS_F_PAG_VALOR from ORDEM_SERVICO_FORMAS_PAG where OS_ID=" + os));
        assertEquals(8.0, Banco.valor("select PRODUTO_ESTOQUE from PRODUTOS where PRODUTO_ID=1"));
    }
}
