/*
 * Drives the single-order NFS-e form, Interface_NFSe, against the municipal services chosen
 * through the Municipios extension. Each test resets the database and creates an invoiced order of
 * 140, with a 10 discount and service lines of 100 and 50. Tests open the form for that order,
 * then read or set its static fields and click btn_emitir. They then check the order row, the
 * response XML saved under CAMINHO_SERVIDOR in "xmls nfse/", any PDF and e-mail, and the recorded
 * dialog messages. The emission test also cancels through Class_NFSe_Cancelar and tries the same
 * cancellation a second time.
 */
package nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import servicos.Interface_Servicos;
import testes.Banco;
import testes.Dialogos;
import testes.Municipios;
import variaveis.Class_Variaveis_Servicos;

@ExtendWith(Municipios.class)
class Interface_NFSeTest {

    /* a resposta que o relatorio de cada cidade com PDF le em "xmls nfse/" */
    private static final Map<Integer, String> RELATORIO = Map.of(4776, "<ConsultarLoteRpsResposta", 4928, "<ConsultarLoteRpsResposta",
            3990, "<EnviarLoteRpsSincronoResposta");

    private int os;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        Municipios.emails();
        os = ordemFaturada(Banco.cliente("JOAO DA SILVA"));
    }

    private static int ordemFaturada(int cliente) throws Exception {
        // The order value is 140 but the service lines add up to 150. The form is expected to show
        // 150,00 from the lines, with the 10 as conditional discount.
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_STATUS, OS_VALOR, OS_DESCONTO, OS_DEFEITO, OS_DATA_ENCERRAMENTO) values (" + cliente
                + ", 'Faturada', 140, 10, 'BARULHO NO MOTOR', current_timestamp) returning OS_ID");
        // The first description contains an ampersand, to check that it shows unchanged in the
        // form text.
        Banco.executar("insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'TROCA DE OLEO & FILTRO', 1, 100, 100)",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'ALINHAMENTO', 1, 50, 50)");
        return os;
    }

    @Test
    void abrirPreencheTomadorValoresEDadosDeEmissao() throws Exception {
        new Interface_NFSe(os);

        assertEquals(String.valueOf(os), Interface_NFSe.txt_os_id.getText());
        assertEquals("JOAO DA SILVA", Interface_NFSe.txt_cliente_nome.getText());
        assertEquals("12345678909", Interface_NFSe.txt_cliente_cpf.getText());
        assertEquals("RS", Interface_NFSe.txt_cliente_uf.getSelectedItem());
        // The customer's city is listed as its name followed by its code in parentheses.
        assertEquals("FREDERICO WESTPHALEN (4776)", Interface_NFSe.txt_cliente_cidade.getSelectedItem());
        // Values use a comma as decimal separator: 100 + 50 gives 150,00.
        assertEquals("150,00", Interface_NFSe.txt_valor_servicos.getText());
        assertEquals("10,00", Interface_NFSe.txt_desconto_condicional.getText());
        // Lines are joined with " | ", each with its own total. String.format uses the default
        // locale, so the expectation matches on any machine.
        assertEquals(String.format("TROCA DE OLEO & FILTRO, Total: %.02f | ALINHAMENTO, Total: %.02f", 100.0, 50.0),
                Interface_NFSe.txt_descricao_servico.getText());
        // The batch number is taken from the current SEQUENCIA_NFSE value.
        assertEquals(String.valueOf(Banco.valor("select NUMERO_SEQ_NFSE from SEQUENCIA_NFSE")), Interface_NFSe.txt_numero_lote.getText());
        // NFSE_DADOS_EMISSAO de db/schema.sql: ISS retido 2, optante 2, regime 6, aliquota 2.0
        assertEquals("14.01", Interface_NFSe.txt_codigo_servico.getText());
        assertEquals("2", Interface_NFSe.txt_iss_retido.getSelectedItem());
        assertEquals("2", Interface_NFSe.txt_optante_simples_nacional.getSelectedItem());
        assertEquals("6", Interface_NFSe.txt_regime_tributacao.getSelectedItem());
        // -1 means no retention responsible is selected by default.
        assertEquals(-1, Interface_NFSe.txt_responsavel_retencao.getSelectedIndex());
        assertEquals("2,00", Interface_NFSe.txt_aliquota.getText());
        assertEquals("0,00", Interface_NFSe.txt_valor_pis.getText());
    }

    @Test
    void campoObrigatorioVazioParaEmissaoSemGravarNada() throws Exception {
        new Interface_NFSe(os);
        // This changes a field that is stored with the emission data, to prove that nothing is
        // stored when validation stops emission.
        Interface_NFSe.txt_natureza_operacao.setText("2");
        Interface_NFSe.txt_cliente_bairro.setText("");

        Interface_NFSe.btn_emitir.doClick();

        assertTrue(Dialogos.mensagens().contains("Informe o bairro do tomador!"));
        // The stored value is still 1, so the changed nature of operation was not written.
        assertEquals("1", Banco.valor("select NFSE_NATUREZA_OPERACAO from NFSE_DADOS_EMISSAO"));
        // sem cidade do tomador
        Interface_NFSe.txt_cliente_bairro.setText("CENTRO");
        // The neighbourhood is filled again and index -1 clears the city, so only the city check
        // can fail.
        Interface_NFSe.txt_cliente_cidade.setSelectedIndex(-1);
        Interface_NFSe.btn_emitir.doClick();
        assertTrue(Dialogos.mensagens().contains("Informe a cidade e a UF do tomador!"), Dialogos.mensagens().toString());
    }

    @Test
    void pagamentoAntecipadoDaHospedagemEntraUmaVezNoValor() throws Exception {
        // A stay with an advance receivable of 20 is linked to the order; it must be added once:
        // 150 + 20 = 170,00.
        int hospedagem = Banco.id("insert into HOTEIS_HOSPEDAGENS default values returning HOTEL_HOSP_ID");
        Banco.executar("insert into CONTAS_RECEBER (CONTA_REC_VALOR_INI, CONTA_REC_HOSP_ID) values (20, " + hospedagem + ")",
                "update ORDEM_SERVICO set OS_HOSPEDAGEM_ID=" + hospedagem + " where OS_ID=" + os);

        new Interface_NFSe(os);

        assertEquals("170,00", Interface_NFSe.txt_valor_servicos.getText());
    }

    /* o web service fora do ar no envio (Ametista) ou na consulta do lote (Crissiumal, outro RPS): avisa e nao grava */
    @ParameterizedTest
    @ValueSource(strings = {"REMESSA", "CONSULTA"})
    void webServiceForaDoArAvisaSemGravar(String servico) throws Exception {
        // REMESSA breaks the submission in city 4617; CONSULTA breaks the batch query in city
        // 4725.
        Municipios.cidade(servico.equals("REMESSA") ? 4617 : 4725);
        // Points that endpoint at localhost port 1, where no service is expected to answer.
        Banco.executar("update CONFIGURA_NFSE set WEB_SERVICE_H_" + servico + "='http://localhost:1/nfse'");
        // Runs after the update and before the form opens, so emission works with the changed
        // address.
        Class_NFSe_Web_Services.WebService();
        new Interface_NFSe(os);
        Interface_NFSe.txt_numero_lote.setText("900");

        Interface_NFSe.btn_emitir.doClick();

        assertTrue(Dialogos.mensagens().contains("O web service do município não respondeu."), Dialogos.mensagens().toString());
        assertNull(Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + os));
    }

    @Test
    void valorDePortoAlegreVaiEmDecimal() throws Exception {
        Municipios.cidade(4928);
        new Interface_Servicos();
        new Interface_NFSe(os);
        // The field is read as ten million with two decimals. The saved XML must hold 10000000.00,
        // which Double.toString would write as 1.0E7.
        Interface_NFSe.txt_valor_servicos.setText("1000000000");

        Interface_NFSe.btn_emitir.doClick();

        String numero = (String) Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + os);
        assertTrue(Files.readString(Path.of(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse/" + numero + ".xml"))
                .contains("<ValorServicos>10000000.00</ValorServicos>"));
    }

    /* uma cidade de cada familia de protocolo: envio (e consulta do lote), resposta em "xmls nfse/", O.S., PDF e e-mail; depois o
       cancelamento (Class_NFSe_Cancelar) nas cidades que o tem, uma de cada familia: JAX-WS Betha, SOAP de Crissiumal, JAX-WS tempuri.org, IPM */
    @ParameterizedTest
    @ValueSource(ints = {4776, 4617, 4725, 4976, 3990, 4928, 4970})
    void emitirGravaANfseNaOsEMostraNaListaDeFaturadas(int cidade) throws Exception {
        // Each code selects one city. Codes in RELATORIO get a PDF and an e-mail; the others get a
        // link stored in NFSE_OUTRAS_INF.
        Municipios.cidade(cidade);
        // Opened before emitting because the NFS-e number is later read back from Table_Faturadas.
        new Interface_Servicos();
        new Interface_NFSe(os);

        Interface_NFSe.btn_emitir.doClick();

        String numero = (String) Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + os);
        // The stored verification code must be exactly 8 characters long.
        assertEquals(8, ((String) Banco.valor("select NFSE_CODIGO_VERIFICACAO from ORDEM_SERVICO where OS_ID=" + os)).length());
        // Column 6 of the first invoiced row shows the new number, so the list was refreshed after
        // emission.
        assertEquals(numero, Interface_Servicos.Table_Faturadas.getValueAt(0, 6));
        String resposta = Files.readString(Path.of(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse/" + numero + ".xml"));
        if (RELATORIO.containsKey(cidade)) {
            assertTrue(resposta.contains(RELATORIO.get(cidade)), resposta);
            assertTrue(Files.size(Path.of(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse/" + numero + ".pdf")) > 0);
            // Exactly one e-mail is expected, with the PDF and then the XML attached, both named
            // by the NFS-e number.
            assertEquals(List.of(List.of(numero + ".pdf", numero + ".xml")), Municipios.emails());
        } else { // imprime pelo link da NFS-e; sem PDF, sem e-mail (nem erro, nem o PDF de outra NFS-e)
            // Without a report, the stored link is the city URL, then ?nfse=, the number and a
            // hyphen before the rest.
            assertTrue(((String) Banco.valor("select NFSE_OUTRAS_INF from ORDEM_SERVICO where OS_ID=" + os)).startsWith(Municipios.url() + "?nfse=" + numero + "-"));
            assertEquals(List.of(), Municipios.emails());
            assertEquals(List.of(), Dialogos.mensagens());
        }
        // Only these four codes have cancellation, one per protocol family listed above.
        if (cidade == 4617 || cidade == 4725 || cidade == 3990 || cidade == 4970) {
            assertTrue(Class_NFSe_Cancelar.Cancelar_NFSe(os));
            assertNull(Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + os));
            // a mesma NFS-e de novo: o municipio recusa e a O.S. fica como estava
            Banco.executar("update ORDEM_SERVICO set NFSE_NUMERO='" + numero + "' where OS_ID=" + os);
            assertFalse(Class_NFSe_Cancelar.Cancelar_NFSe(os));
            // The municipality's code and text reach the user as a dialog, and the order keeps its
            // number.
            assertTrue(Dialogos.mensagens().contains("E79 - NFS-e já cancelada."), Dialogos.mensagens().toString());
            assertEquals(numero, Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + os));
        }
    }

    @Test
    void rpsJaInformadoMostraAMensagemDoMunicipioESemGravar() throws Exception {
        Municipios.cidade(4617);
        new Interface_Servicos();
        new Interface_NFSe(os);
        // The first order is emitted with this batch number. The second order reuses it, which
        // forces the duplicate-RPS refusal.
        String lote = Interface_NFSe.txt_numero_lote.getText();
        Interface_NFSe.btn_emitir.doClick();
        int outra = ordemFaturada(Banco.cliente("MARIA"));
        new Interface_NFSe(outra);
        Interface_NFSe.txt_numero_lote.setText(lote);

        Interface_NFSe.btn_emitir.doClick();

        assertTrue(Dialogos.mensagens().contains("E10 - RPS já informado (número " + lote + ")."), Dialogos.mensagens().toString());
        assertNull(Banco.valor("select NFSE_NUMERO from ORDEM_SERVICO where OS_ID=" + outra));
    }
}
