/*
 * Tests importing a paid receivable: the marked account becomes a closed O.S. whose service
 * subtotal includes the interest, and the closed list shows its customer.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;

class Interface_Importa_Contas_ReceberTest {

    @Test
    void importarContaRecebidaCriaOSEncerrada() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("MARIA SOUZA");
        // Receivable worth 200 for the customer.
        int conta = Banco.id("insert into CONTAS_RECEBER (CONTA_REC_CLIENTE_ID, CONTA_REC_VALOR_INI) values (" + cliente + ", 200) returning CONTA_REC_ID");
        // Records it as paid, 200 plus 5 interest.
        Banco.executar("insert into CONTAS_RECEBIDAS (CONTA_REC_ID, CONTA_REC_HIST_VALOR, CONTA_REC_HIST_JURO) values (" + conta + ", 200, 5)");
        // Built so Table_Encerrados exists and can be refreshed after the import.
        new Interface_Servicos();

        Interface_Importa_Contas_Receber view = new Interface_Importa_Contas_Receber();
        assertEquals("MARIA SOUZA", view.Table_Contas.getValueAt(0, 1));
        // Marks the first account for import by setting column 4 to true.
        view.Table_Contas.setValueAt(true, 0, 4);
        view.txt_descricao.setText("MANUTENCAO MENSAL");
        view.btn_importar.doClick();

        assertTrue(Dialogos.mensagens().contains("1 de 1 conta(s) importada(s) para as O.S. encerradas!"));
        assertEquals("Finalizado", Banco.valor("select OS_STATUS from ORDEM_SERVICO where OS_CLIENTE_ID=" + cliente));
        // 200 paid plus 5 interest gives the 205.0 subtotal.
        assertEquals(205.0, Banco.valor("select OS_SERVICO_SUBTOTAL from ORDEM_SERVICO_SERVICOS where OS_SERVICO_DESCR='MANUTENCAO MENSAL'"));
        assertEquals("MARIA SOUZA", Interface_Servicos.Table_Encerrados.getValueAt(0, 1));
    }
}
