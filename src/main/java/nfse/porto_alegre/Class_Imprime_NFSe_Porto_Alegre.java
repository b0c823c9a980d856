/*
 * Renders a Porto Alegre service invoice from its saved XML through a compiled JasperReports
 * template. The result goes either to an on-screen viewer or to a PDF beside the XML. Both public
 * methods read the issuing company's data from the first row of a company-to-city join, add three
 * image paths and the customer's city name looked up by invoice number, and pass these as report
 * parameters. The invoice XML is the record source: each InfNfse node under the query-response
 * path becomes one report record. SQL and report errors are shown in a message dialog instead of
 * being thrown, so callers get no failure signal.
 */
package nfse.porto_alegre;

import banco_de_dados.Class_Conexao;

import java.awt.HeadlessException;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.view.JasperViewer;

import variaveis.Class_Variaveis_Servicos;

public class Class_Imprime_NFSe_Porto_Alegre
{
    /**
     * Shows the filled report for numero, which serves both as the XML file name under the server
     * path and as the key for the customer city lookup. If the company query returns no row,
     * nothing is shown and no message appears.
     */
    public static void Imprimir(String numero)
    {
        //se conecta ao banco de dados
        try(Connection conn = Class_Conexao.GetConnection())
        {
            //consulta os dados da empresa
            String sql = "select * from INF_EMPRESA inner join CIDADES on INF_EMPRESA.EMPRESA_CIDADE = CIDADES.CIDADE_ID";
            //cria um objeto 'Statement'
            try(PreparedStatement Pstmt = conn.prepareStatement(sql);
            ResultSet rs = Pstmt.executeQuery())
            {
                //se a consulta conseguiu encontrar algum dado
                if(rs.next())
                {
                    // getAbsolutePath resolves these relative paths against the process working
                    // directory. Existence is not checked here, so the template receives the path
                    // whether or not the file is there.
                    File caminho_logo = new File("Logo/Logo.png");
                    File caminho_logo_poa = new File("build/classes/imagens/logo_poa.png");
                    File caminho_ibr = new File("build/classes/imagens/icon_ibr.png");
                    //cria um dicionario para informações que serão usadas no relatório
                    Map parametros = new HashMap();
                    // Map keys are case-sensitive, so LOGO and Logo are two separate parameters
                    // holding different files.
                    parametros.put("LOGO", caminho_logo_poa.getAbsolutePath());
                    parametros.put("Logo",caminho_logo.getAbsolutePath());
                    parametros.put("IBR",caminho_ibr.getAbsolutePath());
                    parametros.put("CNPJ", rs.getString("EMPRESA_CNPJ"));
                    parametros.put("IM", rs.getString("EMPRESA_IM")); 
                    parametros.put("RAZAO", rs.getString("EMPRESA_RAZAO")); 
                    parametros.put("NUMERO", rs.getString("EMPRESA_NUMERO"));
                    parametros.put("ENDERECO", rs.getString("EMPRESA_LOGRADOURO"));
                    parametros.put("COMPLEMENTO", rs.getString("EMPRESA_COMPLEMENTO"));
                    parametros.put("BAIRRO", rs.getString("EMPRESA_BAIRRO"));
                    parametros.put("CEP", rs.getString("EMPRESA_CEP"));
                    parametros.put("CIDADE", rs.getString("CIDADE_NOME"));
                    parametros.put("UF", rs.getString("CIDADE_UF"));
                    parametros.put("FONE", rs.getString("EMPRESA_FONE"));
                    parametros.put("EMAIL", rs.getString("EMPRESA_MAIL"));
                    // CIDADE_TOMADOR opens a second connection while this one is still open. Its
                    // null result (no matching order, or a query error already shown in a dialog)
                    // is stored as the parameter value.
                    parametros.put("CIDADE_TOMADOR",CIDADE_TOMADOR(numero));
                    //cria a fonte de dados a partir do xml da nota
                    JRXmlDataSource xml = new JRXmlDataSource(Class_Variaveis_Servicos.CAMINHO_SERVIDOR+"xmls nfse/" + numero +
                            ".xml","/ConsultarLoteRpsResposta/ListaNfse/CompNfse/Nfse/InfNfse");
                    //preenche o relatório
                    JasperPrint jasperPrint = JasperFillManager.fillReport(Class_Variaveis_Servicos.FB_RELATORIOS + "/NFSe/porto_alegre.jasper",
                            parametros,xml);
                    // The false flag means closing the viewer window does not exit the whole
                    // application.
                    JasperViewer jrviewer = new JasperViewer(jasperPrint, false);
                    jrviewer.setVisible(true);
                    jrviewer.toFront();
                }
            }
        }
        catch (HeadlessException | SQLException | JRException ex)
        {
            // Only the exception text is shown, and the method then returns normally.
            JOptionPane.showMessageDialog(null,ex.toString());
        }
        // This sits outside the try, so a garbage collection is requested after every call,
        // including failed ones.
        System.gc();
    }
    
    /**
     * Gathers the same parameters and data source as Imprimir, but writes the filled report to a
     * PDF instead of displaying it. Nothing is written if the company query finds no row.
     */
    public static void Gera_PDF(String numero)
    {
        //se conecta ao banco de dados
        try(Connection conn = Class_Conexao.GetConnection())
        {
            //consulta os dados da empresa
            String sql = "select * from INF_EMPRESA inner join CIDADES on INF_EMPRESA.EMPRESA_CIDADE = CIDADES.CIDADE_ID";
            //cria um objeto 'Statement'
            try(PreparedStatement Pstmt = conn.prepareStatement(sql);
            ResultSet rs = Pstmt.executeQuery())
            {
                //se a consulta conseguiu encontrar algum dado
                if(rs.next())
                {
                    File caminho_logo = new File("Logo/Logo.png");
                    File caminho_logo_poa = new File("build/classes/imagens/logo_poa.png");
                    File caminho_ibr = new File("build/classes/imagens/icon_ibr.png");
                    //cria um dicionario para informações que serão usadas no relatório
                    Map parametros = new HashMap();
                    parametros.put("LOGO", caminho_logo_poa.getAbsolutePath());
                    parametros.put("Logo",caminho_logo.getAbsolutePath());
                    parametros.put("IBR",caminho_ibr.getAbsolutePath());
                    parametros.put("CNPJ", rs.getString("EMPRESA_CNPJ"));
                    parametros.put("IM", rs.getString("EMPRESA_IM")); 
                    parametros.put("RAZAO", rs.getString("EMPRESA_RAZAO")); 
                    parametros.put("NUMERO", rs.getString("EMPRESA_NUMERO"));
                    parametros.put("ENDERECO", rs.getString("EMPRESA_LOGRADOURO"));
                    parametros.put("COMPLEMENTO", rs.getString("EMPRESA_COMPLEMENTO"));
                    parametros.put("BAIRRO", rs.getString("EMPRESA_BAIRRO"));
                    parametros.put("CEP", rs.getString("EMPRESA_CEP"));
                    parametros.put("CIDADE", rs.getString("CIDADE_NOME"));
                    parametros.put("UF", rs.getString("CIDADE_UF"));
                    parametros.put("FONE", rs.getString("EMPRESA_FONE"));
                    parametros.put("EMAIL", rs.getString("EMPRESA_MAIL"));
                    parametros.put("CIDADE_TOMADOR",CIDADE_TOMADOR(numero));
                    //cria a fonte de dados a partir do xml da nota
                    JRXmlDataSource xml = new JRXmlDataSource(Class_Variaveis_Servicos.CAMINHO_SERVIDOR+"xmls nfse/" + numero +
                            ".xml","/ConsultarLoteRpsResposta/ListaNfse/CompNfse/Nfse/InfNfse");
                    //preenche o relatório
                    JasperPrint jasperPrint = JasperFillManager.fillReport(Class_Variaveis_Servicos.FB_RELATORIOS + "/NFSe/porto_alegre.jasper",
                            parametros,xml);
                    // Example: numero 123 reads CAMINHO_SERVIDOR + "xmls nfse/123.xml" and writes
                    // CAMINHO_SERVIDOR + "xmls nfse/123.pdf" in the same folder.
                    JasperExportManager.exportReportToPdfFile(jasperPrint,Class_Variaveis_Servicos.CAMINHO_SERVIDOR+"xmls nfse/" + numero + ".pdf");                  
                }
            }
        }
        catch (HeadlessException | SQLException | JRException ex)
        {
            JOptionPane.showMessageDialog(null,ex.toString());
        }
    }
    
    /**
     * Returns the city name of the customer linked to the service order whose NFSE_NUMERO equals
     * numero. If several orders share that number, only the first row returned is used. Returns
     * null when no order matches, or when the query fails after the error is shown in a dialog.
     */
    private static String CIDADE_TOMADOR(String numero)
    {
        try
        {
            String sql = "select CIDADES.CIDADE_NOME from ORDEM_SERVICO inner join CLIENTES "
                    + "on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID inner join CIDADES "
                    + "on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where "
                    + "ORDEM_SERVICO.NFSE_NUMERO = ?";
            try(Connection conn = Class_Conexao.GetConnection();
            PreparedStatement stmt = conn.prepareStatement(sql))
            {
                // numero is bound as a string parameter, so it is compared as text against
                // NFSE_NUMERO.
                stmt.setString(1, numero);
                try(ResultSet rs = stmt.executeQuery())
                {
                    if(rs.next())
                    {
                        return rs.getString(1);
                    }
                }
            }            
        }
        catch(SQLException e) 
        {
            JOptionPane.showMessageDialog(null,e.toString());
        }
        return null;
    }
}
