package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import banco_de_dados.Class_Conexao;

import java.awt.Window;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.Test;

import testes.Banco;
import testes.Dialogos;
import variaveis.Class_Variaveis_Servicos;

class Class_Imprimir_ServicoTest {

    @Test
    void imprimirMostraAOSComProdutoServicoETotalEmUmaPagina() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("JOAO DA SILVA");
        Banco.executar("insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO) values (1, 'FILTRO DE OLEO')");
        int os = Banco.id("insert into ORDEM_SERVICO (OS_CLIENTE_ID, OS_EQUIPAMENTO, OS_PLACA, OS_DEFEITO, OS_VALOR)"
                + " values (" + cliente + ", 'GOL 1.0', 'ABC1D23', 'BARULHO NO MOTOR', 150) returning OS_ID");
        Banco.executar("insert into ORDEM_SERVICO_PRODUTOS values (" + os + ", 1, 2, 25, 50, '')",
                "insert into ORDEM_SERVICO_SERVICOS (OS_ID, OS_SERVICO_DESCR, OS_SERVICO_QNT, OS_SERVICO_VALOR, OS_SERVICO_SUBTOTAL) values (" + os + ", 'TROCA DE OLEO', 1, 100, 100)");

        Class_Imprimir_Servico.Imprime_Servico(os);

        assertEquals(List.of(), Dialogos.mensagens());
        boolean aberto = false;
        for (Window janela : Window.getWindows()) {
            if (janela instanceof JasperViewer && janela.isShowing()) {
                janela.dispose();
                aberto = true;
            }
        }
        assertTrue(aberto, "o visualizador do relatorio nao abriu");

        // o mesmo relatorio com os mesmos parametros, para ler o que o visualizador mostra
        Map<String, Object> parametros = new HashMap<>();
        try (Connection conn = Class_Conexao.GetConnection()) {
            parametros.put("Logo", "Logo/Logo.png");
            parametros.put("OS_ID", os);
            parametros.put("CONNECTION_PROD", conn);
            JasperPrint relatorio = JasperFillManager.fillReport(Class_Variaveis_Servicos.FB_RELATORIOS + "/Servicos/Imprime_Servico.jasper", parametros, conn);
            assertEquals(1, relatorio.getPages().size());
            List<String> textos = new ArrayList<>();
            for (JRPrintElement elemento : relatorio.getPages().get(0).getElements()) {
                if (elemento instanceof JRPrintText) {
                    textos.add(((JRPrintText) elemento).getFullText());
                }
            }
            DecimalFormat valor = new DecimalFormat("#,##0.00");
            assertTrue(textos.containsAll(List.of("ORDEM DE SERVIÇO Nº " + os, "JOAO DA SILVA", "GOL 1.0", "Placa: ABC1D23", "BARULHO NO MOTOR",
                    "FILTRO DE OLEO", valor.format(50), "TROCA DE OLEO", valor.format(100), "VALOR DA O.S.: " + valor.format(150))), textos.toString());
        }
    }
}
