package nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.w3c.dom.Document;

import nfse.crissiumal.CancelarNfse;
import stubs.Servidor_NFSe;
import testes.Banco;

/* Envio (e Retorno, onde a cidade consulta o lote) de um lote de cada familia de protocolo ao stand-in dos municipios. */
class Class_NFSe_Envio_XMLTest {

    private static final Map<Integer, Class<?>> XML_DA_CIDADE = Map.of(4776, nfse.frederico_westphalen.Class_XML_Frederico_Westphalen.class,
            4928, nfse.porto_alegre.Class_XML_Porto_Alegre.class, 4617, nfse.ametista.Class_XML_Ametista.class,
            4725, nfse.crissiumal.Class_XML_Crissiumal.class, 4976, nfse.santo_angelo.Class_XML_Santo_Angelo.class,
            3990, nfse.clevelandia.Class_XML_Clevelandia.class, 4970, nfse.santa_rosa.Class_XML_Santa_Rosa_Envio.class);
    /* o que a tela de emissao passa aos Class_XML_* (os demais campos: 0, "" ou o IBGE da cidade da empresa) */
    private static final Map<String, Object> DADOS = Map.ofEntries(Map.entry("SERIE_LOTE", "1"), Map.entry("TIPO_SERVICO", "1"),
            Map.entry("STATUS_SERVICO", "1"), Map.entry("VALOR_SERVICO", 100.0), Map.entry("ALIQUOTA", 2.0), Map.entry("ISS_RETIDO", "2"),
            Map.entry("CODIGO_SERVICO", "14.01"), Map.entry("CODIGO_TRIBUTACAO_MUNICIPIO", "452000100"), Map.entry("EXIGIBILIDADE_ISS", "1"),
            Map.entry("OPTANTE_SIMPLES_NACIONAL", "2"), Map.entry("INCENTIVO_FISCAL", "2"), Map.entry("SERVICO_PRESTADO", "TROCA DE OLEO"),
            Map.entry("NOME_TOMADOR", "JOAO DA SILVA"), Map.entry("CPF_TOMADOR", "12345678909"), Map.entry("ENDERECO_TOMADOR", "RUA A"),
            Map.entry("NUMERO_TOMADOR", "10"), Map.entry("BAIRRO_TOMADOR", "CENTRO"), Map.entry("CEP_TOMADOR", "98400000"),
            Map.entry("UF_TOMADOR", "RS"), Map.entry("CNPJ_PRESTADOR", "11222333000181"), Map.entry("IM_PRESTADOR", "12345"),
            Map.entry("REGIME_TRIBUTACAO", "6"), Map.entry("NATUREZA_OPERACAO", "1"), Map.entry("DATA", new Date()));

    private static final Set<String> numeros = new HashSet<>();
    private static Servidor_NFSe servidor;
    private static Object[] configuracao;
    private static int lote;

    @BeforeAll
    static void iniciar() throws Exception {
        Banco.preparar();
        configuracao = new Object[]{Banco.valor("select CIDADE from CONFIGURA_NFSE"), Banco.valor("select WEB_SERVICE_H_REMESSA from CONFIGURA_NFSE"),
                Banco.valor("select WEB_SERVICE_H_CONSULTA from CONFIGURA_NFSE")};
        servidor = new Servidor_NFSe(0);
    }

    @AfterAll
    static void parar() throws Exception {
        servidor.parar();
        Banco.executar("update CONFIGURA_NFSE set CIDADE=" + configuracao[0] + ", WEB_SERVICE_H_REMESSA='" + configuracao[1]
                + "', WEB_SERVICE_H_CONSULTA='" + configuracao[2] + "'");
    }

    /* poe a cidade no CONFIGURA_NFSE (homologacao = este stand-in) e devolve um novo lote dela, assinado */
    private static String loteAssinado(int cidade) throws Exception {
        Banco.executar("update CONFIGURA_NFSE set CIDADE=" + cidade + ", AMBIENTE='H', WEB_SERVICE_H_REMESSA='" + servidor.url()
                + "', WEB_SERVICE_H_CONSULTA='" + servidor.url() + "'");
        Class_NFSe_Web_Services.WebService();
        Class<?> xml = XML_DA_CIDADE.get(cidade);
        lote++;
        for (Field campo : xml.getFields()) {
            campo.set(null, campo.getName().equals("ID_LOTE") ? lote : DADOS.getOrDefault(campo.getName(),
                    campo.getType() == Integer.class ? 4308508 : campo.getType() == Double.class ? (Object) 0.0 : ""));
        }
        return Class_NFSe_Assina_XML.Assina_XML_Envio((String) xml.getMethod("XML").invoke(null));
    }

    private static String texto(Document resposta, String elemento) {
        return resposta.getElementsByTagName(elemento).getLength() == 0 ? "" : resposta.getElementsByTagName(elemento).item(0).getTextContent();
    }

    @ParameterizedTest
    @ValueSource(ints = {4776, 4928, 4617, 4725, 4976, 3990, 4970})
    void loteAssinadoVoltaComNovaNfse(int cidade) throws Exception {
        Document resposta = Class_NFSe_Envio_XML.Envio(loteAssinado(cidade), String.valueOf(lote));
        if (cidade == 4976) { // assincrono: so o protocolo; a NFS-e vem da consulta
            assertEquals("", texto(resposta, "Numero"));
        }
        if (Set.of(4776, 4617, 4976, 4928, 4725).contains(cidade)) {
            resposta = Class_NFSe_Consulta_XML.Retorno("11222333000181", "12345", texto(resposta, "Protocolo"));
        }
        boolean ipm = cidade == 4970;
        assertTrue(numeros.add(texto(resposta, ipm ? "numero_nfse" : "Numero")));
        assertEquals(8, texto(resposta, ipm ? "cod_verificador_autenticidade" : "CodigoVerificacao").length());
    }

    @Test
    void loteComAssinaturaAlteradaERecusado() throws Exception {
        String alterado = loteAssinado(4776).replace("<ValorServicos>100.00</ValorServicos>", "<ValorServicos>10.00</ValorServicos>");

        Document resposta = Class_NFSe_Envio_XML.Envio(alterado, String.valueOf(lote));

        assertEquals("E160", texto(resposta, "Codigo"));
        assertEquals("", texto(resposta, "Numero"));
    }

    @Test
    void cancelamentoAssinadoEAceito() throws Exception {
        String numero = texto(Class_NFSe_Envio_XML.Envio(loteAssinado(4725), String.valueOf(lote)), "Numero");

        String resposta = CancelarNfse.Send(numero, "11222333000181", "12345", "4308508");

        assertTrue(resposta.contains("<RetCancelamento><NfseCancelamento><Confirmacao><Pedido><InfPedidoCancelamento Id=\"Cancelamento_Nfse_" + numero), resposta);
    }
}
