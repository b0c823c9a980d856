package nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;

class Interface_NFSeTest {

    private int os;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("JOAO DA SILVA");
        os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_VALOR, OS_DESCONTO, OS_DEFEITO) values (" + cliente
                + ", 'Faturada', 140, 10, 'BARULHO NO MOTOR') returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'TROCA DE OLEO', 1, 100, 100)",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'ALINHAMENTO', 1, 50, 50)");
    }

    @Test
    void abrirPreencheTomadorValoresEDadosDeEmissao() {
        new Interface_NFSe(os);

        assertEquals(String.valueOf(os), Interface_NFSe.txt_os_id.getText());
        assertEquals("JOAO DA SILVA", Interface_NFSe.txt_cliente_nome.getText());
        assertEquals("12345678909", Interface_NFSe.txt_cliente_cpf.getText());
        assertEquals("RS", Interface_NFSe.txt_cliente_uf.getSelectedItem());
        assertEquals("FREDERICO WESTPHALEN (4776)", Interface_NFSe.txt_cliente_cidade.getSelectedItem());
        assertEquals("150,00", Interface_NFSe.txt_valor_servicos.getText());
        assertEquals("10,00", Interface_NFSe.txt_desconto_condicional.getText());
        assertEquals(String.format("TROCA DE OLEO, Total: %.02f | ALINHAMENTO, Total: %.02f", 100.0, 50.0),
                Interface_NFSe.txt_descricao_servico.getText());
        assertEquals("1", Interface_NFSe.txt_numero_lote.getText());
        // NFSE_DADOS_EMISSAO de db/schema.sql: ISS retido 2, optante 2, regime 6, aliquota 2.0
        assertEquals("14.01", Interface_NFSe.txt_codigo_servico.getText());
        assertEquals("2", Interface_NFSe.txt_iss_retido.getSelectedItem());
        assertEquals("2", Interface_NFSe.txt_optante_simples_nacional.getSelectedItem());
        assertEquals("6", Interface_NFSe.txt_regime_tributacao.getSelectedItem());
        assertEquals(-1, Interface_NFSe.txt_responsavel_retencao.getSelectedIndex());
        assertEquals("2,00", Interface_NFSe.txt_aliquota.getText());
        assertEquals("0,00", Interface_NFSe.txt_valor_pis.getText());
    }

    @Test
    void campoObrigatorioVazioParaEmissaoSemGravarNada() throws Exception {
        new Interface_NFSe(os);
        Interface_NFSe.txt_natureza_operacao.setText("2");
        Interface_NFSe.txt_cliente_bairro.setText("");

        Interface_NFSe.btn_emitir.doClick();

        assertTrue(Dialogos.mensagens().contains("Informe o bairro do tomador!"));
        assertEquals("1", Banco.valor("select NFSE_NATUREZA_OPERACAO from NFSE_DADOS_EMISSAO"));
    }
}
