/*
 * Creates a JAX-WS client service whose WSDL location is resolved once, when the class is loaded,
 * from a classpath resource path held by Class_NFSe_Web_Services. If the resource is missing, the
 * failure is stored rather than thrown. Only the constructors that take no URL rethrow it through
 * __getWsdlLocation, so a caller-supplied URL avoids the lookup. getNfseSOAP returns a typed Nfse
 * port for the nfseSOAP endpoint.
 */
package nfse.frederico_westphalen;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

import nfse.Class_NFSe_Web_Services;

public class NfseWSService
    extends Service
{

    private final static URL NFSEWSSERVICE_WSDL_LOCATION;
    private final static WebServiceException NFSEWSSERVICE_EXCEPTION;
    private final static QName NFSEWSSERVICE_QNAME = new QName("http://nfse.abrasf.org.br", "NfseWSService");

    static {
        // Runs before WEB_SERVICE_REMESSA is read, so anything it assigns is in place for the
        // resource lookup below.
        Class_NFSe_Web_Services.WebService();
        URL url = null;
        WebServiceException e = null;
        // A relative path resolves against this class's package, and a path starting with a slash
        // resolves from the classpath root.
        url = NfseWSService.class.getResource(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
        if (url == null) {
            e = new WebServiceException("Cannot find " + Class_NFSe_Web_Services.WEB_SERVICE_REMESSA + " wsdl. Place the resource correctly in the classpath.");
        }
        NFSEWSSERVICE_WSDL_LOCATION = url;
        NFSEWSSERVICE_EXCEPTION = e;
    }

    /**
     * The default location is used here, so this constructor throws the stored WebServiceException
     * when the WSDL was not found.
     */
    public NfseWSService() {
        super(__getWsdlLocation(), NFSEWSSERVICE_QNAME);
    }

    public NfseWSService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), NFSEWSSERVICE_QNAME, features);
    }

    /**
     * A caller-supplied URL skips the stored lookup result entirely.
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
     *     returns Nfse
     */
    @WebEndpoint(name = "nfseSOAP")
    public Nfse getNfseSOAP() {
        // The port QName must match the endpoint name in the WSDL, or getPort cannot bind the Nfse
        // interface.
        return super.getPort(new QName("http://nfse.abrasf.org.br", "nfseSOAP"), Nfse.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Nfse
     */
    @WebEndpoint(name = "nfseSOAP")
    public Nfse getNfseSOAP(WebServiceFeature ... features) {
        return super.getPort(new QName("http://nfse.abrasf.org.br", "nfseSOAP"), Nfse.class, features);
    }

    private static URL __getWsdlLocation() {
        if (NFSEWSSERVICE_EXCEPTION!= null) {
            throw NFSEWSSERVICE_EXCEPTION;
        }
        return NFSEWSSERVICE_WSDL_LOCATION;
    }

    public void getNfseSOAP(String path) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
