package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import testes.Banco;

class Class_Importa_Contas_Recebidas_To_ServicoTest {

    @Test
    void importarContaRecebidaCriaOSEncerrada() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("MARIA SOUZA");
        int conta = Banco.id("insert into CONTAS_RECEBER (CONTA_REC_CLIENTE_ID, CONTA_REC_VALOR_INI) values (" + cliente + ", 200) returning CONTA_REC_ID");
        int recebida = Banco.id("insert into CONTAS_RECEBIDAS (CONTA_REC_ID, CONTA_REC_HIST_VALOR, CONTA_REC_HIST_JURO) values (" + conta + ", 200, 5) returning CONTA_REC_HIST_ID");

        assertTrue(Class_Importa_Contas_Recebidas_To_Servico.Importar_Contas_Receber(recebida, "MANUTENCAO MENSAL", new Date()));

        assertEquals("Finalizado", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_CLIENTE_ID=" + cliente));
        assertEquals(205.0, Banco.valor("select OS_SERVICO_SUBTOTAL from ORDEM_SERVICO_SERVICOS where OS_SERVICO_DESCR='MANUTENCAO MENSAL'"));
    }
}
