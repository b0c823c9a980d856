/*
 * Provides the JAX-WS Service object that hands out typed proxies for the query and submitting
 * interfaces. A caller builds it from a service-description URL and then asks for one of the two
 * BasicHttpBinding ports. Each port accessor can take WebServiceFeature options for the proxy.
 */
package nfse.pato_branco;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

import nfse.Class_NFSe_Web_Services;

/**
 * The annotation's wsdlLocation and name describe the client. Every constructor here still needs
 * an explicit URL from the caller.
 */
@WebServiceClient(name = "NFSeIntegracao", 
                  wsdlLocation = "http://nfse2.patobranco.pr.gov.br/NFSe.Portal.Integracao/Services.svc?wsdl",
                  targetNamespace = "http://tempuri.org/") 
public class NFSeIntegracao extends Service {

    /**
     * Holds the URL parsed once at class load, or null if parsing failed.
     */
    private final static URL NFSEINTEGRACAO_WSDL_LOCATION;
    /**
     * Holds the parsing failure wrapped as a WebServiceException, or null when parsing succeeded.
     */
    private final static WebServiceException NFSEINTEGRACAO_EXCEPTION;
    /**
     * Service name used by the first two constructors. It must match a service in the description,
     * or the Service constructor throws a WebServiceException.
     */
    private final static QName NFSEINTEGRACAO_QNAME = new QName("http://tempuri.org/", "NFSeIntegracao");

    static {
        // Locals let both final fields be assigned exactly once, whether parsing succeeds or
        // fails.
        URL url = null;
        WebServiceException e = null;
        try {
            // new URL only checks the syntax and opens no connection.
            url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
        } catch (MalformedURLException ex) {
            // Catching here stops a bad constant from failing class initialisation, which would
            // make the class unusable.
            e = new WebServiceException(ex);
        }
        NFSEINTEGRACAO_WSDL_LOCATION = url;
        NFSEINTEGRACAO_EXCEPTION = e;
    }

    /**
     * Fetches and parses the description at wsdlLocation during construction.
     */
    public NFSeIntegracao(URL wsdlLocation) {
        super(wsdlLocation, NFSEINTEGRACAO_QNAME);
    }

    /**
     * Features given here apply to every proxy created from this Service.
     */
    public NFSeIntegracao(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, NFSEINTEGRACAO_QNAME, features);
    }

    /**
     * Lets a caller pick a service other than NFSeIntegracao in the same description.
     */
    public NFSeIntegracao(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Combines a custom service name with features.
     */
    public NFSeIntegracao(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns INFSEConsultas
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEConsultas")
    public INFSEConsultas getBasicHttpBindingINFSEConsultas() {
        // The port name selects the binding and endpoint address from the description. The proxy
        // forwards each INFSEConsultas call as a SOAP request.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEConsultas"), INFSEConsultas.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns INFSEConsultas
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEConsultas")
    public INFSEConsultas getBasicHttpBindingINFSEConsultas(WebServiceFeature... features) {
        // Features given here apply only to this proxy.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEConsultas"), INFSEConsultas.class, features);
    }


    /**
     *
     * @return
     *     returns INFSEGeracao
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEGeracao")
    public INFSEGeracao getBasicHttpBindingINFSEGeracao() {
        // Returns a proxy whose methods send the INFSEGeracao operations to the
        // BasicHttpBinding_INFSEGeracao endpoint.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEGeracao"), INFSEGeracao.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns INFSEGeracao
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEGeracao")
    public INFSEGeracao getBasicHttpBindingINFSEGeracao(WebServiceFeature... features) {
        // Same as above, with per-proxy features.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEGeracao"), INFSEGeracao.class, features);
    }

}
