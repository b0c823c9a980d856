/*
 * Answers the NFS-e calls from one HTTP server reachable only from this machine, processing each
 * request at once and keeping notes, lots and counters in process memory, so nothing it issued
 * survives a restart, unlike the municipal services.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/*
 * STAND-IN dos web services de NFS-e dos nove municipios: um servidor HTTP nesta maquina, num so endereco
 * (http://localhost:8089/nfse), que responde cada chamada do pacote nfse no protocolo da cidade.
 * - GET: o WSDL raiz, que importa os WSDLs (?wsdl=N) dos servicos dos clientes JAX-WS, escritos das suas interfaces
 *   anotadas: ABRASF 2.00 (Frederico Westphalen), BHISS/ABRASF 1.00 (Porto Alegre), Betha 2.02 (Ametista) e o
 *   NFSeIntegracao do tempuri.org (Clevelandia, Chopinzinho, Pato Branco); e a NFS-e de um link (?nfse=numero-codigo).
 * - POST SOAP, despachado pelo elemento do corpo (namespace e operacao): os clientes JAX-WS e os SOAP "crus" de
 *   Santo Angelo (ABASE), do tempuri.org e de Crissiumal (Betha). POST multipart: Santa Rosa (IPM).
 * Confere cada assinatura XML-DSig com o certificado do seu KeyInfo, da numero e codigo de verificacao a cada RPS
 * aceito, guarda em memoria o que emitiu (as consultas e os cancelamentos respondem sobre isso) e recusa, com a
 * mensagem do municipio, o lote com assinatura invalida ou RPS repetido.
 * Uso: mvn -q compile exec:java -Dexec.mainClass=stubs.Servidor_NFSe [-Dexec.args=porta]   (porta 8089 se omitida)
 */
public class Servidor_NFSe implements HttpHandler {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ABASE = "http://nfse.abase.com.br/NFSeWS";
    /* namespace do corpo SOAP -> elemento do resultado na resposta ("" = operacao + "Result", no namespace do corpo) */
    private static final Map<String, String> RESULTADO = Map.of("http://nfse.abrasf.org.br", "outputXML",
            "http://ws.bhiss.pbh.gov.br", "outputXML", "http://www.betha.com.br/e-nota-contribuinte-ws", "return",
            ABASE, "", "http://tempuri.org/", "");
    /* os WSDLs servidos, cada um das interfaces de um servico */
    private static final Class<?>[][] WSDLS = {{nfse.frederico_westphalen.Nfse.class}, {nfse.porto_alegre.Nfse.class},
            {nfse.ametista.NfseWS.class},
            {nfse.clevelandia.INFSEConsultas.class, nfse.clevelandia.INFSEGeracao.class, nfse.clevelandia.INFSeIntegracaoDEISS.class}};
    /* UF pelos dois primeiros digitos do codigo IBGE do municipio */
    private static final String UFS = "11RO12AC13AM14RR15PA16AP17TO21MA22PI23CE24RN25PB26PE27AL28SE29BA31MG32ES33RJ35SP41PR42SC43RS50MS51MT52GO53DF";
    private static final String[] ASSINATURA_INVALIDA = {"E160", "Assinatura digital inválida ou ausente."};

    private static final class Nota {
        String numero, codigo;
        Element documento; // CompNfse (ABRASF) ou retorno + nfse (IPM): servido no link
        boolean cancelada;
    }

    private final HttpServer servidor;
    private final Document memoria = novo();
    private final Map<String, Nota> notas = new HashMap<>(), porRps = new HashMap<>();
    private final Map<String, List<Nota>> lotes = new HashMap<>();
    private final SecureRandom aleatorio = new SecureRandom();
    private int ultimaNota, ultimoProtocolo;
    private String endereco; // deste pedido: onde os clientes devem postar e de onde vem os links

    public static void main(String[] args) throws IOException {
        System.out.println("Web services de NFS-e (stand-in) em " + new Servidor_NFSe(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
    }

    public Servidor_NFSe(int porta) throws IOException {
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        servidor.createContext("/", this);
        servidor.start();
    }

    public String url() {
        return "http://localhost:" + servidor.getAddress().getPort() + "/nfse";
    }

    public void parar() {
        servidor.stop(0);
    }

    @Override
    public void handle(HttpExchange troca) throws IOException {
        endereco = "http://" + troca.getRequestHeaders().getFirst("Host") + troca.getRequestURI().getPath();
        String tipo = String.valueOf(troca.getRequestHeaders().getFirst("Content-Type")), resposta;
        Charset charset = tipo.startsWith("multipart/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8;
        int status = 200;
        try {
            byte[] corpo = troca.getRequestBody().readAllBytes();
            if (troca.getRequestMethod().equals("GET")) {
                resposta = get(String.valueOf(troca.getRequestURI().getQuery()));
            } else if (tipo.startsWith("multipart/")) {
                resposta = ipm(new String(corpo, charset), tipo.substring(tipo.indexOf("boundary=") + 9));
            } else {
                resposta = soap(ler(new String(corpo, StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            status = 500;
            resposta = envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escapar(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>");
        }
        byte[] bytes = resposta.getBytes(charset);
        troca.getResponseHeaders().set("Content-Type", "text/xml; charset=" + charset.name());
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(bytes);
        }
    }

    /* WSDL raiz, um WSDL importado (wsdl=N) ou a NFS-e de um link (nfse=numero-codigo) */
    private String get(String consulta) {
        StringBuilder wsdl = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        if (consulta.startsWith("nfse=")) {
            String[] link = consulta.split("[=-]");
            Nota nota = notas.get(link[1]);
            if (nota == null || link.length < 3 || !nota.codigo.equals(link[2])) {
                throw new IllegalArgumentException("NFS-e não encontrada");
            }
            return wsdl.append(xml(nota.documento)).toString();
        }
        if (consulta.startsWith("wsdl=")) {
            // The generated WSDL declares each wrapper element with no type, so it describes
            // operations and addresses but not the message contents that the municipal services'
            // own WSDLs define.
            return wsdl.append(wsdl(WSDLS[Integer.parseInt(consulta.substring(5))])).toString();
        }
        wsdl.append("<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" targetNamespace=\"urn:stand-in:nfse\">");
        for (int i = 0; i < WSDLS.length; i++) {
            wsdl.append("<import namespace=\"").append(WSDLS[i][0].getAnnotation(WebService.class).targetNamespace())
                    .append("\" location=\"").append(endereco).append("?wsdl=").append(i).append("\"/>");
        }
        return wsdl.append("</definitions>").toString();
    }

    /* o WSDL de um servico, das anotacoes JAX-WS das interfaces dos seus clientes */
    private String wsdl(Class<?>[] interfaces) {
        String ns = interfaces[0].getAnnotation(WebService.class).targetNamespace();
        boolean tempuri = interfaces.length > 1;
        Set<String> elementos = new TreeSet<>();
        StringBuilder tipos = new StringBuilder(), mensagens = new StringBuilder(), portTypes = new StringBuilder(),
                bindings = new StringBuilder(), portas = new StringBuilder();
        for (Class<?> sei : interfaces) {
            String nome = sei.getAnnotation(WebService.class).name();
            portTypes.append("<portType name=\"").append(nome).append("\">");
            bindings.append("<binding name=\"").append(nome).append("\" type=\"tns:").append(nome)
                    .append("\"><soap:binding style=\"document\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>");
            for (Method metodo : sei.getDeclaredMethods()) {
                SOAPBinding estilo = metodo.isAnnotationPresent(SOAPBinding.class) ? metodo.getAnnotation(SOAPBinding.class) : sei.getAnnotation(SOAPBinding.class);
                boolean bare = estilo != null && estilo.parameterStyle() == SOAPBinding.ParameterStyle.BARE;
                String entrada = bare ? metodo.getParameters()[0].getAnnotation(WebParam.class).name() : metodo.getAnnotation(RequestWrapper.class).localName();
                String saida = bare ? metodo.getAnnotation(WebResult.class).name() : metodo.getAnnotation(ResponseWrapper.class).localName();
                WebMethod operacao = metodo.getAnnotation(WebMethod.class);
                elementos.add(entrada);
                elementos.add(saida);
                portTypes.append(String.format("<operation name=\"%s\"><input message=\"tns:%s\"/><output message=\"tns:%s\"/></operation>",
                        operacao.operationName(), entrada, saida));
                bindings.append(String.format("<operation name=\"%s\"><soap:operation soapAction=\"%s\"/><input><soap:body use=\"literal\"/></input>"
                        + "<output><soap:body use=\"literal\"/></output></operation>", operacao.operationName(), operacao.action()));
            }
            portTypes.append("</portType>");
            bindings.append("</binding>");
            portas.append(String.format("<port name=\"%s\" binding=\"tns:%s\"><soap:address location=\"%s\"/></port>",
                    tempuri ? "BasicHttpBinding_" + nome : "nfseSOAP", nome, endereco));
        }
        for (String elemento : elementos) {
            tipos.append("<xsd:element name=\"").append(elemento).append("\"/>");
            mensagens.append(String.format("<message name=\"%s\"><part name=\"parameters\" element=\"tns:%s\"/></message>", elemento, elemento));
        }
        return "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"" + ns + "\" targetNamespace=\"" + ns + "\">"
                + "<types><xsd:schema targetNamespace=\"" + ns + "\">" + tipos + "</xsd:schema></types>" + mensagens + portTypes + bindings
                + "<service name=\"" + (tempuri ? "NFSeIntegracao" : "NfseWSService") + "\">" + portas + "</service></definitions>";
    }

    /* uma chamada SOAP: o XML de dados vai no nfseDadosMsg (ou xmlEnvio); a resposta volta escapada no resultado (ABASE: crua) */
    private String soap(Document envelope) throws Exception {
        Element corpo = filhos((Element) envelope.getElementsByTagNameNS(SOAP, "Body").item(0)).get(0);
        String ns = corpo.getNamespaceURI(), operacao = corpo.getLocalName().replace("Request", ""), resultado = RESULTADO.get(ns);
        Element dados = primeiro(corpo, "nfseDadosMsg") != null ? primeiro(corpo, "nfseDadosMsg") : primeiro(corpo, "xmlEnvio");
        if (resultado == null || dados == null) {
            throw new IllegalArgumentException("Operação desconhecida: {" + ns + "}" + corpo.getLocalName());
        }
        // The data XML is not checked against the ABRASF schema: missing values simply read as
        // empty text or zero, where the municipal services reject a message that breaks the
        // schema.
        String resposta = responder(ler(dados.getTextContent().trim()).getDocumentElement(), operacao, ns);
        if (resultado.isEmpty()) {
            return envelope("<" + operacao + "Response xmlns=\"" + ns + "\"><" + operacao + "Result>" + (ns.equals(ABASE) ? resposta : escapar(resposta))
                    + "</" + operacao + "Result></" + operacao + "Response>");
        }
        return envelope("<r:" + operacao + "Response xmlns:r=\"" + ns + "\"><" + resultado + ">" + escapar(resposta) + "</" + resultado
                + "></r:" + operacao + "Response>");
    }

    /* a resposta ABRASF: o nome do envio com "Resposta"; ListaMensagemRetorno quando recusa */
    private String responder(Element envio, String operacao, String ns) {
        String nome = operacao.contains("Sincrono") ? "EnviarLoteRpsSincronoResposta" : envio.getLocalName().replace("Envio", "Resposta");
        Document documento = novo();
        Element resposta = documento.createElementNS(ns.equals(ABASE) ? null : envio.getNamespaceURI(), nome);
        documento.appendChild(resposta);
        boolean abrasf1 = ns.contains("bhiss");
        switch (envio.getLocalName()) {
            case "EnviarLoteRpsSincronoEnvio":
            case "EnviarLoteRpsEnvio":
            case "GerarNfseEnvio":
                // An asynchronous EnviarLoteRps is issued here on receipt, so its notes can be
                // queried at once; under ABRASF such a lot may still be waiting to be processed
                // when first consulted.
                emitir(envio, resposta, ns, abrasf1, !nome.equals("EnviarLoteRpsResposta"));
                break;
            case "ConsultarLoteRpsEnvio":
                List<Nota> lote = lotes.get(texto(envio, "Protocolo"));
                if (!abrasf1) {
                    // Lots are processed on receipt, so only 1 (not received) or 4 (processed
                    // successfully) is ever given; the ABRASF codes 2 (not yet processed) and 3
                    // (processed with error) never appear.
                    filho(resposta, "Situacao", lote == null ? "1" : "4");
                }
                if (lote == null) {
                    erro(resposta, "E86", "Número do protocolo informado inexistente.");
                } else {
                    listaNfse(resposta, lote);
                }
                break;
            case "ConsultarNfseRpsEnvio":
                Nota nota = porRps.get(chaveRps(ns, envio));
                if (nota == null) {
                    erro(resposta, "E4", "RPS não encontrado na base de dados.");
                } else {
                    resposta.appendChild(documento.importNode(nota.documento, true));
                }
                break;
            case "CancelarNfseEnvio":
                cancelar(envio, resposta);
                break;
            // Only six request types are answered; other ABRASF operations, such as
            // ConsultarSituacaoLoteRps in 1.00 or ConsultarNfseFaixa and SubstituirNfse in 2.0x,
            // end here in a SOAP fault.
            default:
                throw new IllegalArgumentException("Operação não atendida: " + envio.getLocalName());
        }
        return xml(resposta);
    }

    private void emitir(Element envio, Element resposta, String ns, boolean abrasf1, boolean comNfse) {
        X509Certificate certificado = assinante(envio.getOwnerDocument());
        if (certificado == null) {
            erro(resposta, ASSINATURA_INVALIDA);
            return;
        }
        List<Element> rps = elementos(envio, abrasf1 ? "InfRps" : "InfDeclaracaoPrestacaoServico");
        for (Element informacoes : rps) {
            if (porRps.containsKey(chaveRps(ns, informacoes))) {
                erro(resposta, "E10", "RPS já informado (número " + texto(primeiro(informacoes, "IdentificacaoRps"), "Numero") + ").");
                return;
            }
        }
        // Protocols count from 100001 per run, so a protocol a client kept from an earlier run is
        // unknown after a restart or points to a different lot.
        String protocolo = String.valueOf(++ultimoProtocolo + 100000);
        filho(resposta, "NumeroLote", texto(envio, "NumeroLote"));
        filho(resposta, "DataRecebimento", agora("yyyy-MM-dd'T'HH:mm:ss"));
        filho(resposta, "Protocolo", protocolo);
        List<Nota> lote = new ArrayList<>();
        for (Element informacoes : rps) {
            Nota nota = nova();
            nota.documento = compNfse(informacoes, nota, certificado, abrasf1, primeiro(envio, "LoteRps").getAttribute("versao"));
            porRps.put(chaveRps(ns, informacoes), nota);
            lote.add(nota);
        }
        lotes.put(protocolo, lote);
        if (comNfse) {
            listaNfse(resposta, lote);
        }
    }

    /* CompNfse/Nfse/InfNfse do leiaute ABRASF 2.0x ou 1.00, com o RPS recebido */
    private Element compNfse(Element rps, Nota nota, X509Certificate certificado, boolean abrasf1, String versao) {
        Element comp = memoria.createElementNS(rps.getNamespaceURI(), "CompNfse"), nfse = filho(comp, "Nfse"), inf = filho(nfse, "InfNfse");
        nfse.setAttribute("versao", versao);
        inf.setAttribute("Id", "nfse" + nota.numero);
        filho(inf, "Numero", nota.numero);
        filho(inf, "CodigoVerificacao", nota.codigo);
        filho(inf, "DataEmissao", agora("yyyy-MM-dd'T'HH:mm:ss"));
        double servicos = numero(rps, "ValorServicos"), base = servicos - numero(rps, "ValorDeducoes") - numero(rps, "DescontoIncondicionado");
        double iss = Math.round(base * numero(rps, "Aliquota")) / 100.0;
        double liquido = servicos - numero(rps, "ValorPis") - numero(rps, "ValorCofins") - numero(rps, "ValorInss") - numero(rps, "ValorIr")
                - numero(rps, "ValorCsll") - numero(rps, "OutrasRetencoes") - (texto(rps, "IssRetido").equals("1") ? iss : 0)
                - numero(rps, "DescontoIncondicionado") - numero(rps, "DescontoCondicionado");
        String link = link(nota);
        Element valores;
        if (abrasf1) {
            copiar(inf, rps, "IdentificacaoRps", "DataEmissao:DataEmissaoRps", "NaturezaOperacao", "RegimeEspecialTributacao",
                    "OptanteSimplesNacional", "IncentivadorCultural");
            filho(inf, "Competencia", agora("yyyy-MM-dd"));
            filho(inf, "OutrasInformacoes", link);
            valores = primeiro(copiar(inf, rps, "Servico"), "Valores");
        } else {
            filho(inf, "OutrasInformacoes", link);
            valores = filho(inf, "ValoresNfse");
        }
        filho(valores, "BaseCalculo", valor(base));
        if (!abrasf1) {
            filho(valores, "Aliquota", valor(numero(rps, "Aliquota")));
        }
        filho(valores, "ValorIss", valor(iss));
        filho(valores, "ValorLiquidoNfse", valor(liquido));
        if (abrasf1) {
            filho(inf, "ValorCredito", "0.00");
        }
        String municipio = texto(primeiro(rps, "Servico"), "CodigoMunicipio");
        int estado = municipio.length() < 2 ? -1 : UFS.indexOf(municipio.substring(0, 2));
        String uf = estado < 0 ? "" : UFS.substring(estado + 2, estado + 4);
        Element prestador = filho(inf, "PrestadorServico"), identificacao = filho(prestador, "IdentificacaoPrestador");
        for (Element dado : filhos(primeiro(rps, "Prestador"))) {
            identificacao.appendChild(memoria.importNode(dado, true));
        }
        filho(prestador, "RazaoSocial", certificado.getSubjectX500Principal().getName().replaceAll("^.*?CN=([^:,]*).*$", "$1"));
        Element enderecoPrestador = filho(prestador, "Endereco");
        filho(enderecoPrestador, "CodigoMunicipio", municipio);
        filho(enderecoPrestador, "Uf", uf);
        if (abrasf1) {
            copiar(inf, rps, "Tomador:TomadorServico", "IntermediarioServico");
        }
        Element orgao = filho(inf, "OrgaoGerador");
        filho(orgao, "CodigoMunicipio", municipio);
        filho(orgao, "Uf", uf);
        if (!abrasf1) {
            Element declaracao = filho(inf, "DeclaracaoPrestacaoServico");
            declaracao.appendChild(memoria.importNode(rps, true));
            Node assinatura = rps.getNextSibling();
            if (assinatura instanceof Element && assinatura.getLocalName().equals("Signature")) {
                declaracao.appendChild(memoria.importNode(assinatura, true));
            }
        }
        return comp;
    }

    private void cancelar(Element envio, Element resposta) {
        Nota nota = notas.get(texto(primeiro(envio, "IdentificacaoNfse"), "Numero"));
        String[] recusa = recusaCancelamento(envio, nota);
        if (recusa != null) {
            erro(resposta, recusa);
            return;
        }
        nota.cancelada = true;
        Element cancelamento = memoria.createElementNS(nota.documento.getNamespaceURI(), "NfseCancelamento"), confirmacao = filho(cancelamento, "Confirmacao");
        confirmacao.appendChild(memoria.importNode(primeiro(envio, "Pedido"), true));
        filho(confirmacao, "DataHora", agora("yyyy-MM-dd'T'HH:mm:ss"));
        nota.documento.appendChild(cancelamento);
        filho(resposta, "RetCancelamento").appendChild(resposta.getOwnerDocument().importNode(cancelamento, true));
    }

    /* o cancelamento precisa de assinatura valida e de uma NFS-e emitida e nao cancelada; senao, o codigo e a mensagem do erro */
    private static String[] recusaCancelamento(Element pedido, Nota nota) {
        return assinante(pedido.getOwnerDocument()) == null ? ASSINATURA_INVALIDA
                : nota == null ? new String[]{"E78", "Número da NFS-e inexistente."}
                : nota.cancelada ? new String[]{"E79", "NFS-e já cancelada."} : null;
    }

    /* Santa Rosa (IPM): o arquivo f1 do formulario traz a nota (ou, com situacao C, o seu cancelamento); responde <retorno> */
    private String ipm(String corpo, String fronteira) {
        String arquivo = "";
        for (String parte : corpo.split(Pattern.quote("--" + fronteira))) {
            if (parte.contains("name=\"f1\"")) {
                arquivo = parte.substring(parte.indexOf("\r\n\r\n") + 4, parte.lastIndexOf("\r\n"));
            }
        }
        Element nfse = ler(new String(arquivo.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getDocumentElement();
        Document documento = novo();
        Element retorno = documento.createElementNS(null, "retorno");
        documento.appendChild(retorno);
        boolean cancelamento = texto(nfse, "situacao").equals("C");
        Nota nota = cancelamento ? notas.get(texto(nfse, "numero")) : null;
        String[] recusa = cancelamento ? recusaCancelamento(nfse, nota) : assinante(nfse.getOwnerDocument()) == null ? ASSINATURA_INVALIDA : null;
        if (recusa != null) {
            erro(retorno, recusa);
            return xmlIpm(retorno);
        }
        if (cancelamento) {
            nota.cancelada = true;
        } else {
            nota = nova();
        }
        filho(filho(retorno, "mensagem"), "codigo", "00001 - Sucesso");
        filho(retorno, "numero_nfse", nota.numero);
        filho(retorno, "serie_nfse", "1");
        filho(retorno, "data_nfse", agora("dd/MM/yyyy"));
        filho(retorno, "hora_nfse", agora("HH:mm:ss"));
        filho(retorno, "situacao_codigo_nfse", cancelamento ? "2" : "1");
        filho(retorno, "situacao_descricao_nfse", cancelamento ? "Cancelada" : "Emitida");
        filho(retorno, "link_nfse", link(nota));
        filho(retorno, "cod_verificador_autenticidade", nota.codigo);
        Element guardado = (Element) memoria.importNode(retorno, true), dados = cancelamento ? primeiro(nota.documento, "nfse") : nfse;
        if (dados != null) {
            guardado.appendChild(memoria.importNode(dados, true));
        }
        nota.documento = guardado;
        return xmlIpm(retorno);
    }

    /* onde este servidor mostra a NFS-e (sem "&": ha clientes que so desfazem o escape de < e >) */
    private String link(Nota nota) {
        return endereco + "?nfse=" + nota.numero + "-" + nota.codigo;
    }

    private Nota nova() {
        Nota nota = new Nota();
        nota.numero = String.valueOf(++ultimaNota);
        nota.codigo = String.format("%08X", aleatorio.nextInt());
        notas.put(nota.numero, nota);
        return nota;
    }

    /* X509Certificate de quem assinou, se o documento tem assinatura e todas conferem; senao null */
    private static X509Certificate assinante(Document documento) {
        X509Certificate[] certificado = new X509Certificate[1];
        KeySelector seletor = new KeySelector() {
            @Override
            public KeySelectorResult select(KeyInfo keyInfo, Purpose proposito, AlgorithmMethod metodo, XMLCryptoContext contexto) throws KeySelectorException {
                for (Object dados : keyInfo.getContent()) {
                    for (Object item : dados instanceof X509Data ? ((X509Data) dados).getContent() : List.of()) {
                        if (item instanceof X509Certificate) {
                            certificado[0] = (X509Certificate) item;
                            return () -> certificado[0].getPublicKey();
                        }
                    }
                }
                throw new KeySelectorException("KeyInfo sem certificado");
            }
        };
        NodeList assinaturas = documento.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        try {
            for (int i = 0; i < assinaturas.getLength(); i++) {
                Element assinatura = (Element) assinaturas.item(i), pai = (Element) assinatura.getParentNode();
                NodeList referencias = assinatura.getElementsByTagNameNS(XMLSignature.XMLNS, "Reference");
                String uri = ((Element) referencias.item(0)).getAttribute("URI"), id = uri.replaceFirst("^#", "");
                if (referencias.getLength() != 1 || !(uri.isEmpty() || uri.startsWith("#"))) { // so o proprio documento
                    return null;
                }
                DOMValidateContext contexto = new DOMValidateContext(seletor, assinatura);
                contexto.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE); // o padrao ABRASF assina com SHA-1
                if (!id.isEmpty()) { // o elemento assinado: o pai (assinatura envelopada) ou o irmao anterior
                    Node assinado = assinatura.getPreviousSibling();
                    while (assinado != null && !(assinado instanceof Element)) {
                        assinado = assinado.getPreviousSibling();
                    }
                    contexto.setIdAttributeNS(id.equals(pai.getAttribute("Id")) ? pai : (Element) assinado, null, "Id");
                }
                if (!XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(contexto).validate(contexto)) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return certificado[0];
    }

    /* a recusa {codigo, mensagem}: ListaMensagemRetorno (ABRASF) ou mensagem/codigo (IPM) */
    private static void erro(Element resposta, String... recusa) {
        if (resposta.getLocalName().equals("retorno")) {
            filho(filho(resposta, "mensagem"), "codigo", recusa[0] + " - " + recusa[1]);
        } else {
            Element retorno = filho(filho(resposta, "ListaMensagemRetorno"), "MensagemRetorno");
            filho(retorno, "Codigo", recusa[0]);
            filho(retorno, "Mensagem", recusa[1]);
        }
    }

    private static void listaNfse(Element resposta, List<Nota> lote) {
        Element lista = filho(resposta, "ListaNfse");
        for (Nota nota : lote) {
            lista.appendChild(resposta.getOwnerDocument().importNode(nota.documento, true));
        }
    }

    /* RPS pelo servico, CNPJ do prestador, numero e serie */
    private static String chaveRps(String servico, Element rps) {
        Element identificacao = primeiro(rps, "IdentificacaoRps");
        return servico + "|" + texto(primeiro(rps, "Prestador"), "Cnpj") + "|" + texto(identificacao, "Numero") + "|" + texto(identificacao, "Serie");
    }

    /* copia os filhos destes nomes ("nome:novo nome" renomeia) de origem para destino; devolve o ultimo copiado */
    private Element copiar(Element destino, Element origem, String... nomes) {
        Element copia = null;
        for (String nome : nomes) {
            String[] nomeNovo = (nome + ":" + nome).split(":");
            for (Element filho : filhos(origem)) {
                if (filho.getLocalName().equals(nomeNovo[0])) {
                    copia = (Element) memoria.renameNode(memoria.importNode(filho, true), filho.getNamespaceURI(), nomeNovo[1]);
                    destino.appendChild(copia);
                }
            }
        }
        return copia;
    }

    private static Element filho(Element pai, String nome) {
        Element filho = pai.getOwnerDocument().createElementNS(pai.getNamespaceURI(), nome);
        pai.appendChild(filho);
        return filho;
    }

    private static Element filho(Element pai, String nome, String texto) {
        Element filho = filho(pai, nome);
        filho.setTextContent(texto);
        return filho;
    }

    private static List<Element> filhos(Element pai) {
        List<Element> filhos = new ArrayList<>();
        for (Node filho = pai.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
            if (filho instanceof Element) {
                filhos.add((Element) filho);
            }
        }
        return filhos;
    }

    private static List<Element> elementos(Element raiz, String nome) {
        List<Element> elementos = new ArrayList<>();
        NodeList lista = raiz.getElementsByTagNameNS("*", nome);
        for (int i = 0; i < lista.getLength(); i++) {
            elementos.add((Element) lista.item(i));
        }
        return elementos;
    }

    private static Element primeiro(Element raiz, String nome) {
        List<Element> elementos = raiz == null ? List.of() : elementos(raiz, nome);
        return elementos.isEmpty() ? null : elementos.get(0);
    }

    private static String texto(Element raiz, String nome) {
        Element elemento = primeiro(raiz, nome);
        return elemento == null ? "" : elemento.getTextContent().trim();
    }

    private static double numero(Element raiz, String nome) {
        String texto = texto(raiz, nome);
        return texto.isEmpty() ? 0 : Double.parseDouble(texto.replace(",", "."));
    }

    private static String valor(double valor) {
        return String.format(Locale.ROOT, "%.2f", valor);
    }

    private static String agora(String formato) {
        return new SimpleDateFormat(formato).format(new Date());
    }

    private static String envelope(String corpo) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>" + corpo + "</soap:Body></soap:Envelope>";
    }

    private static String escapar(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Document novo() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Document ler(String xml) {
        try {
            DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
            fabrica.setNamespaceAware(true);
            fabrica.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return fabrica.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IllegalArgumentException("XML mal formado: " + e.getMessage(), e);
        }
    }

    private static String xml(Node no) {
        return serializar(no, "UTF-8", true);
    }

    private static String xmlIpm(Element retorno) {
        return serializar(retorno, "ISO-8859-1", false);
    }

    private static String serializar(Node no, String codificacao, boolean semDeclaracao) {
        try {
            Transformer transformador = TransformerFactory.newInstance().newTransformer();
            transformador.setOutputProperty(OutputKeys.ENCODING, codificacao);
            transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, semDeclaracao ? "yes" : "no");
            StringWriter saida = new StringWriter();
            transformador.transform(new DOMSource(no), new StreamResult(saida));
            return saida.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
