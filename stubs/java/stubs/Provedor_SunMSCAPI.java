/*
 * Registers a SunMSCAPI provider offering only the Windows-MY keystore type, read from a PKCS12
 * file; the JDK's Windows provider also offers signature, cipher and key-pair services.
 */
package stubs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.ProviderException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

/*
 * STAND-IN do provedor SunMSCAPI do JDK no Windows e do seu repositorio "Windows-MY" (os certificados do usuario):
 * aqui o repositorio e um arquivo PKCS12, o da propriedade WINDOWS_MY (de sistema, ou de seguranca em
 * stubs/java.security), aberto com a senha passada a load(). So leitura, como o programa o usa.
 * Instalado pelos comandos de teste e de execucao (-Djava.security.properties=stubs/java.security), nunca pelo programa.
 */
public final class Provedor_SunMSCAPI extends Provider {

    public Provedor_SunMSCAPI() {
        super("SunMSCAPI", "17", "Repositorio Windows-MY de teste (arquivo PKCS12)");
        put("KeyStore.Windows-MY", Repositorio.class.getName());
    }

    public static final class Repositorio extends KeyStoreSpi {

        private final KeyStore arquivo;

        public Repositorio() throws KeyStoreException {
            arquivo = KeyStore.getInstance("PKCS12");
        }

        private interface Leitura<T> {
            T de(KeyStore ks) throws GeneralSecurityException;
        }

        private <T> T ler(Leitura<T> leitura) {
            try {
                return leitura.de(arquivo);
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }

        /**
         * The stream is ignored and the password must open the PKCS12 file, whereas the JDK's
         * Windows-MY keystore ignores the load password.
         */
        @Override
        public void engineLoad(InputStream ignorado, char[] senha) throws java.io.IOException, NoSuchAlgorithmException, java.security.cert.CertificateException {
            try (InputStream entrada = new FileInputStream(System.getProperty("WINDOWS_MY", Security.getProperty("WINDOWS_MY")))) {
                arquivo.load(entrada, senha);
            }
        }

        @Override
        public Key engineGetKey(String alias, char[] senha) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try {
                return arquivo.getKey(alias, senha);
            } catch (KeyStoreException e) {
                throw new ProviderException(e);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) { return ler(ks -> ks.getCertificateChain(alias)); }

        @Override
        public Certificate engineGetCertificate(String alias) { return ler(ks -> ks.getCertificate(alias)); }

        @Override
        public Date engineGetCreationDate(String alias) { return ler(ks -> ks.getCreationDate(alias)); }

        @Override
        public Enumeration<String> engineAliases() { return ler(KeyStore::aliases); }

        @Override
        public boolean engineContainsAlias(String alias) { return ler(ks -> ks.containsAlias(alias)); }

        @Override
        public int engineSize() { return ler(KeyStore::size); }

        @Override
        public boolean engineIsKeyEntry(String alias) { return ler(ks -> ks.isKeyEntry(alias)); }

        @Override
        public boolean engineIsCertificateEntry(String alias) { return ler(ks -> ks.isCertificateEntry(alias)); }

        @Override
        public String engineGetCertificateAlias(Certificate cert) { return ler(ks -> ks.getCertificateAlias(cert)); }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] senha, Certificate[] cadeia) { throw new UnsupportedOperationException(); }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] cadeia) { throw new UnsupportedOperationException(); }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }

        @Override
        public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }

        @Override
        public void engineStore(OutputStream saida, char[] senha) { throw new UnsupportedOperationException(); }
    }
}
