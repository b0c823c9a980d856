package nfse;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Class_NFSe_Valida_XML {

    /*
     * CONFERE O XML ANTES DO ENVIO: SEM OS ESQUEMAS (XSD) DOS MUNICIPIOS, RECUSA O XML QUE NAO E BEM FORMADO,
     * DIZENDO AO USUARIO O PORQUE
     */
    public static boolean Validar_XML(String xml) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            JOptionPane.showMessageDialog(null, "XML da NFS-e inválido: " + e.getMessage());
            return false;
        }
    }
}
