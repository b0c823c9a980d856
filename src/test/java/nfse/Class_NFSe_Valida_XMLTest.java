package nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;

class Class_NFSe_Valida_XMLTest {

    @Test
    void recusaXmlMalFormadoDizendoOPorque() throws Exception {
        Banco.preparar();

        assertTrue(Class_NFSe_Valida_XML.Validar_XML("<ConsultarLoteRpsEnvio><Protocolo>1</Protocolo></ConsultarLoteRpsEnvio>"));
        assertFalse(Class_NFSe_Valida_XML.Validar_XML("<ConsultarLoteRpsEnvio><Protocolo>1</ConsultarLoteRpsEnvio>"));

        assertEquals(1, Dialogos.mensagens().size());
        assertTrue(Dialogos.mensagens().get(0).startsWith("XML da NFS-e inválido: ") && Dialogos.mensagens().get(0).contains("Protocolo"),
                Dialogos.mensagens().toString());
    }
}
