package nfse.chopinzinho;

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
 * The no-argument and features-only constructors do not read the wsdlLocation in this annotation.
 * They use the URL built from Class_NFSe_Web_Services.WEB_SERVICE_REMESSA in the static block
 * below, so editing the annotation alone does not change which service description is loaded.
 */
@WebServiceClient(name = "NFSeIntegracao", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://203.0.113.10:38181/NFSe.Portal.Integracao/Services.svc?wsdl")
public class NFSeIntegracao
    extends Service
{

    /**
     * Exactly one of these two fields is non-null after class initialisation: the URL when the
     * constant parses, otherwise the exception.
     */
    private final static URL NFSEINTEGRACAO_WSDL_LOCATION;
    private final static WebServiceException NFSEINTEGRACAO_EXCEPTION;
    /**
     * Must match the service name declared in the loaded WSDL, or construction fails.
     */
    private final static QName NFSEINTEGRACAO_QNAME = new QName("http://tempuri.org/", "NFSeIntegracao");

    static {
        // Locals are used because a static final field can be assigned only once. Both fields are
        // set after the try/catch, whichever path is taken.
        URL url = null;
        WebServiceException e = null;
        try {
            // The constant is read once, when this class is initialised. This class never reads it
            // again.
            url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
        } catch (MalformedURLException ex) {
            // A malformed URL does not abort class loading. The error is stored and only surfaces
            // when a constructor that needs the default location is called.
            e = new WebServiceException(ex);
        }
        NFSEINTEGRACAO_WSDL_LOCATION = url;
        NFSEINTEGRACAO_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException if the constant was not a valid URL.
     */
    public NFSeIntegracao() {
        super(__getWsdlLocation(), NFSEINTEGRACAO_QNAME);
    }

    public NFSeIntegracao(WebServiceFeature... features) {
        super(__getWsdlLocation(), NFSEINTEGRACAO_QNAME, features);
    }

    /**
     * Constructors that take a URL skip the default location entirely, so they work even when the
     * constant is malformed.
     */
    public NFSeIntegracao(URL wsdlLocation) {
        super(wsdlLocation, NFSEINTEGRACAO_QNAME);
    }

    public NFSeIntegracao(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, NFSEINTEGRACAO_QNAME, features);
    }

    /**
     * The caller's service name must exist in the WSDL at the given location.
     */
    public NFSeIntegracao(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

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
        // The port name must match a port in the WSDL, and that port's binding must agree with the
        // annotations on INFSEConsultas.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEConsultas"), INFSEConsultas.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns INFSEConsultas
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEConsultas")
    public INFSEConsultas getBasicHttpBindingINFSEConsultas(WebServiceFeature... features) {
        // The features apply only to the proxy returned by this call.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEConsultas"), INFSEConsultas.class, features);
    }

    /**
     * 
     * @return
     *     returns INFSEGeracao
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEGeracao")
    public INFSEGeracao getBasicHttpBindingINFSEGeracao() {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEGeracao"), INFSEGeracao.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns INFSEGeracao
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSEGeracao")
    public INFSEGeracao getBasicHttpBindingINFSEGeracao(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSEGeracao"), INFSEGeracao.class, features);
    }

    /**
     * 
     * @return
     *     returns INFSeIntegracaoDEISS
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSeIntegracaoDEISS")
    public INFSeIntegracaoDEISS getBasicHttpBindingINFSeIntegracaoDEISS() {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSeIntegracaoDEISS"), INFSeIntegracaoDEISS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns INFSeIntegracaoDEISS
     */
    @WebEndpoint(name = "BasicHttpBinding_INFSeIntegracaoDEISS")
    public INFSeIntegracaoDEISS getBasicHttpBindingINFSeIntegracaoDEISS(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_INFSeIntegracaoDEISS"), INFSeIntegracaoDEISS.class, features);
    }

    /**
     * Every call rethrows the same stored exception instance. The URL is never parsed a second
     * time.
     */
    private static URL __getWsdlLocation() {
        if (NFSEINTEGRACAO_EXCEPTION!= null) {
            throw NFSEINTEGRACAO_EXCEPTION;
        }
        return NFSEINTEGRACAO_WSDL_LOCATION;
    }

}
