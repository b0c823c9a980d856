package servicos;

import banco_de_dados.Class_Conexao;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import variaveis.Class_Variaveis_Servicos;

public class Class_Imprimir_Servico {
    
    /**
     * Fills the service order report for the given OS_ID and opens it in a viewer window.
     */
    protected static void Imprime_Servico(Integer id) {
            //INICIA AS CONEXOES PARA IMPRIMIR RELATORIO (FECHAM NO FIM DO try, COM O RELATORIO JA PREENCHIDO)
            try (Connection Conn1 = Class_Conexao.GetConnection(); Connection Conn2 = Class_Conexao.GetConnection()) {

            //IMPRIME O RELATORIO
            File logoFile = new File("Logo/Logo.png");
            // The report reads Logo, OS_ID and CONNECTION_PROD from this map by name.
            Map map = new HashMap();
            //------------------PARAMETROS A SER PASSADOS PARA O RELATORIO JASPER------------------------//
            map.put("Logo", logoFile.getAbsolutePath());
            map.put("OS_ID", id);
            // A second, separate connection goes in as a parameter, apart from the one used to
            // fill the report.
            map.put("CONNECTION_PROD", Conn1);
            final String arquivoJasper = Class_Variaveis_Servicos.FB_RELATORIOS + "/Servicos/Imprime_Servico.jasper";
            //carrega o relatorio, passando o caminho do arquivo, os parametros criados e a conexao com o banco de dados
            final JasperPrint rel = JasperFillManager.fillReport(arquivoJasper, map, Conn2);
            // cria o visualizador sem encerrar a aplicação ao fechar o relatório
            final JasperViewer jrviewer = new JasperViewer(rel, false);
            // mostra a visualização do relatório
            jrviewer.setVisible(true);
            //traz o relatorio para frente da tela da aplicação
            jrviewer.toFront();

        } catch (Exception e) {
            // Any failure, such as a missing .jasper file, is only shown to the user and not
            // rethrown.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }    
}
