/*
 * Builds the JAX-WS client service that hands out NfseWS proxies. A static initializer finds the
 * WSDL on the classpath, using a path held in Class_NFSe_Web_Services. If that lookup fails, it
 * keeps the failure as an exception and does not throw it straight away. The constructors that
 * take no URL throw that stored exception when they run, while the constructors that take a URL
 * skip the lookup. getNfseSOAP then returns a proxy bound to the nfseSOAP port.
 */
package nfse.ametista;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

import nfse.Class_NFSe_Web_Services;

@WebServiceClient(name = "NfseWSService", 
                  wsdlLocation = "http://e-gov.betha.com.br/e-nota-contribuinte-ws/nfseWS?wsdl",
                  targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws") 
public class NfseWSService extends javax.xml.ws.Service {
    
    private final static URL NFSEWSSERVICE_WSDL_LOCATION;
    private final static WebServiceException NFSEWSSERVICE_EXCEPTION;
    private final static QName NFSEWSSERVICE_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws", "NfseWSService");
    
    static {
        // This call runs before WEB_SERVICE_REMESSA is read below, so anything it prepares is in
        // place before the lookup.
        Class_NFSe_Web_Services.WebService();
        
        
        // getResource resolves a path without a leading slash relative to this class's package. It
        // returns null when the resource is not found.
        NFSEWSSERVICE_WSDL_LOCATION = NfseWSService.class.getResource(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
        WebServiceException e = null;
        if (NFSEWSSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find " + Class_NFSe_Web_Services.WEB_SERVICE_REMESSA + " wsdl. Place the resource correctly in the classpath.");
        }
        // The exception is kept here rather than thrown. A throw inside a static initializer would
        // make the whole class fail to load, including the constructors that take an explicit URL.
        NFSEWSSERVICE_EXCEPTION = e;
    }
    
    public NfseWSService() {
        // The WSDL location comes from the classpath resource, not from the wsdlLocation in the
        // annotation. __getWsdlLocation throws if that resource was not found.
        super(__getWsdlLocation(), NFSEWSSERVICE_QNAME);
    }
    
    public NfseWSService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), NFSEWSSERVICE_QNAME, features);
    }

    /**
     * An explicit URL bypasses the stored lookup result entirely, so this constructor works even
     * when the classpath resource is missing.
     */
    public NfseWSService(URL wsdlLocation) {
        super(wsdlLocation, NFSEWSSERVICE_QNAME);
    }
    
    public NfseWSService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, NFSEWSSERVICE_QNAME, features);
    }

    public NfseWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }
    
    public NfseWSService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     *
     * @return
     *     returns NfseWS
     */
    @WebEndpoint(name = "nfseSOAP")
    public NfseWS getNfseSOAP() {
        // The port QName must name a port in the loaded WSDL. The returned proxy implements
        // NfseWS.
        return super.getPort(new QName("http://www.betha.com.br/e-nota-contribuinte-ws", "nfseSOAP"), NfseWS.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns NfseWS
     */
    @WebEndpoint(name = "nfseSOAP")
    public NfseWS getNfseSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.betha.com.br/e-nota-contribuinte-ws", "nfseSOAP"), NfseWS.class, features);
    }

    private static URL __getWsdlLocation() {
        // Throws the same stored exception object on every call that needs the classpath WSDL.
        if (NFSEWSSERVICE_EXCEPTION!= null) {
            throw NFSEWSSERVICE_EXCEPTION;
        }
        return NFSEWSSERVICE_WSDL_LOCATION;
    }

}
