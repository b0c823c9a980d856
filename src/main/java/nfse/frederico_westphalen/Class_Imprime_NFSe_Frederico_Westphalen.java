/*
 * Produces the printed form of a service invoice from its stored XML, merged with company details
 * read from the database, either shown in a JasperReports viewer window or exported to a PDF
 * beside the XML. Both public methods run the same company/city join, use only its first row, and
 * fill a parameter map with image paths and company fields. They also add the customer's city from
 * a second query, then fill the compiled report using the InfNfse nodes of the XML as records.
 * SQL, report and headless errors end in a message dialog instead of reaching the caller.
 */
package nfse.frederico_westphalen;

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

public class Class_Imprime_NFSe_Frederico_Westphalen
{
    /**
     * Shows the report for invoice numero, which serves both as the XML file name and as the key
     * for the customer-city lookup; when the join returns no row nothing is displayed and no
     * message appears.
     */
    public static void Imprimir(String numero)
    {
        try (Connection conn = Class_Conexao.GetConnection())
        {
            try (PreparedStatement Pstmt = conn.prepareStatement("select * from INF_EMPRESA inner join CIDADES on INF_EMPRESA.EMPRESA_CIDADE = CIDADES.CIDADE_ID"))
            {
            
                try (ResultSet rs = Pstmt.executeQuery())
                {
                    
                    // Only the first joined row is used, so with several company rows the rest are
                    // ignored.
                    if (rs.next())
                    {
                        // These paths are relative to the process working directory, and
                        // getAbsolutePath does not check that the files exist, so the images
                        // resolve only when the program runs from the expected folder.
                        File Logo = new File("Logo/Logo.png");
                        File logo_fw = new File("build/classes/imagens/logo_fw.png");
                        File icon_ibr = new File("build/classes/imagens/icon_ibr.png");
                        
                        Map parameters = new HashMap();
                        
                        parameters.put("LOGO", logo_fw.getAbsolutePath());
                        parameters.put("Logo", Logo.getAbsolutePath());
                        parameters.put("IBR", icon_ibr.getAbsolutePath());
                        parameters.put("CNPJ", rs.getString("EMPRESA_CNPJ"));
                        parameters.put("IM", rs.getString("EMPRESA_IM"));
                        parameters.put("RAZAO", rs.getString("EMPRESA_RAZAO"));
                        parameters.put("NUMERO", rs.getString("EMPRESA_NUMERO"));
                        parameters.put("ENDERECO", rs.getString("EMPRESA_LOGRADOURO"));
                        parameters.put("COMPLEMENTO", rs.getString("EMPRESA_COMPLEMENTO"));
                        parameters.put("BAIRRO", rs.getString("EMPRESA_BAIRRO"));
                        parameters.put("CEP", rs.getString("EMPRESA_CEP"));
                        parameters.put("CIDADE", rs.getString("CIDADE_NOME"));
                        parameters.put("UF", rs.getString("CIDADE_UF"));
                        parameters.put("FONE", rs.getString("EMPRESA_FONE"));                    
                        // This opens a second connection while the outer one is still open; a null
                        // value goes into the map when no service order matches or the lookup
                        // fails, the latter after its own dialog.
                        parameters.put("CIDADE_TOMADOR", CIDADE_TOMADOR(numero));
                         
                        // For numero "123" this reads CAMINHO_SERVIDOR + "xmls nfse/123.xml", so
                        // CAMINHO_SERVIDOR must already end with a path separator; every node
                        // matching the XPath becomes one report record.
                        JRXmlDataSource xml = new JRXmlDataSource(Class_Variaveis_Servicos.CAMINHO_SERVIDOR+"xmls nfse/"+numero+".xml", "/ConsultarLoteRpsResposta/ListaNfse/CompNfse/Nfse/InfNfse");
                        
                        JasperPrint jasperPrint = JasperFillManager.fillReport(Class_Variaveis_Servicos.FB_RELATORIOS+"/NFSe/frederico_westphalen.jasper", parameters, xml);
                        // Passing false keeps the JVM running when the viewer window is closed.
                        JasperViewer jrviewer = new JasperViewer(jasperPrint, false);
                        jrviewer.setVisible(true);
                        jrviewer.toFront();
                        
                    }
                }
            }
        
        } catch (HeadlessException | SQLException | JRException e)
        {
            // Only the three listed exception types are caught here; any other runtime exception
            // propagates to the caller.
            JOptionPane.showMessageDialog(null, e.toString());
        }
        // Runs on both the success and the error path, after all resources have been closed.
        System.gc();
    }
    
    /**
     * Same lookups and fill as Imprimir, but the result is written to a file instead of a window,
     * so no viewer is opened and no garbage-collection request follows.
     */
    public static void Gera_PDF(String numero)
    {
        try (Connection conn = Class_Conexao.GetConnection())
        {
            try (PreparedStatement Pstmt = conn.prepareStatement("select * from INF_EMPRESA inner join CIDADES on INF_EMPRESA.EMPRESA_CIDADE = CIDADES.CIDADE_ID"))
            {
            
                try (ResultSet rs = Pstmt.executeQuery())
                {
                    
                    if (rs.next())
                    {
                        File Logo = new File("Logo/Logo.png");
                        File logo_fw = new File("build/classes/imagens/logo_fw.png");
                        File icon_ibr = new File("build/classes/imagens/icon_ibr.png");
                        
                        Map parameters = new HashMap();
                        
                        parameters.put("LOGO", logo_fw.getAbsolutePath());
                        parameters.put("Logo", Logo.getAbsolutePath());
                        parameters.put("IBR", icon_ibr.getAbsolutePath());
                        parameters.put("CNPJ", rs.getString("EMPRESA_CNPJ"));
                        parameters.put("IM", rs.getString("EMPRESA_IM"));
                        parameters.put("RAZAO", rs.getString("EMPRESA_RAZAO"));
                        parameters.put("NUMERO", rs.getString("EMPRESA_NUMERO"));
                        parameters.put("ENDERECO", rs.getString("EMPRESA_LOGRADOURO"));
                        parameters.put("COMPLEMENTO", rs.getString("EMPRESA_COMPLEMENTO"));
                        parameters.put("BAIRRO", rs.getString("EMPRESA_BAIRRO"));
                        parameters.put("CEP", rs.getString("EMPRESA_CEP"));
                        parameters.put("CIDADE", rs.getString("CIDADE_NOME"));
                        parameters.put("UF", rs.getString("CIDADE_UF"));
                        parameters.put("FONE", rs.getString("EMPRESA_FONE"));
                        parameters.put("CIDADE_TOMADOR", CIDADE_TOMADOR(numero));
                         
                        JRXmlDataSource xml = new JRXmlDataSource(Class_Variaveis_Servicos.CAMINHO_SERVIDOR+"xmls nfse/"+numero+".xml", "/ConsultarLoteRpsResposta/ListaNfse/CompNfse/Nfse/InfNfse");
                        
                        JasperPrint jasperPrint = JasperFillManager.fillReport(Class_Variaveis_Servicos.FB_RELATORIOS+"/NFSe/frederico_westphalen.jasper", parameters, xml);
                        // The PDF goes in the same folder and with the same base name as the
                        // source XML, e.g. "xmls nfse/123.pdf" for numero "123".
                        JasperExportManager.exportReportToPdfFile(jasperPrint, Class_Variaveis_Servicos.CAMINHO_SERVIDOR+"xmls nfse/"+numero+".pdf");
                        
                    }
                }
            }
        
        } catch (HeadlessException | SQLException | JRException e)
        {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    
    }
    
    /**
     * Finds the city of the client whose service order carries NFSE_NUMERO equal to numero,
     * following order to client to city; returns the first match, or null when there is none or
     * the query fails.
     */
    private static String CIDADE_TOMADOR(String numero)
    {
        try
        {
            String sql = "select CIDADES.CIDADE_NOME from ORDEM_SERVICO "
                    + "inner join CLIENTES on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID "
                    + "inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID "
                    + "where ORDEM_SERVICO.NFSE_NUMERO=?";
                    
            try (final Connection conn = Class_Conexao.GetConnection())
            {
                try (final PreparedStatement stmt = conn.prepareStatement(sql))
                {
                    // The number is bound as a string parameter rather than concatenated into the
                    // SQL.
                    stmt.setString(1, numero);
                    try (final ResultSet rs = stmt.executeQuery())
                    {
                        if (rs.next())
                        {
                            // Column 1 is CIDADE_NOME, the only selected column.
                            return rs.getString(1);
                        }
                    }
                }
            }
        } catch (SQLException e)
        {
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return null;
    }
}
