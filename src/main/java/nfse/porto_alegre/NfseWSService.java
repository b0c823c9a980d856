/*
 * JAX-WS client for the NfseWSService service. The constructor loads the WSDL the caller supplies,
 * and getNfseSOAP returns a proxy implementing Nfse for the nfseSOAP port, so each call on that
 * proxy becomes a SOAP request.
 */
package nfse.porto_alegre;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "NfseWSService", targetNamespace = "http://ws.bhiss.pbh.gov.br")
public class NfseWSService
    extends Service
{

    private final static QName NFSEWSSERVICE_QNAME = new QName("http://ws.bhiss.pbh.gov.br", "NfseWSService");

    public NfseWSService(URL wsdlLocation) {
        super(wsdlLocation, NFSEWSSERVICE_QNAME);
    }

    /**
     * 
     * @return
     *     returns Nfse
     */
    @WebEndpoint(name = "nfseSOAP")
    public Nfse getNfseSOAP() {
        return super.getPort(new QName("http://ws.bhiss.pbh.gov.br", "nfseSOAP"), Nfse.class);
    }

}
