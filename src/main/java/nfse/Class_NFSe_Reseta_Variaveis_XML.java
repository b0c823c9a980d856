/*
 * Clears, in one call, the static fields of five XML classes (Frederico Westphalen, Pato Branco,
 * Porto Alegre, Santa Rosa and Crissiumal) by assigning null to each one. Because those fields are
 * static, a value set for one emission stays in place across calls until something overwrites it.
 * Calling this method between emissions means any field that the next emission does not set holds
 * null rather than the previous emission's value. The five blocks are independent, and their order
 * does not matter: each statement writes a different field, and nothing is read.
 */
package nfse;

import nfse.crissiumal.Class_XML_Crissiumal;
import nfse.frederico_westphalen.Class_XML_Frederico_Westphalen;
import nfse.pato_branco.Class_XML_Pato_Branco;
import nfse.porto_alegre.Class_XML_Porto_Alegre;
import nfse.santa_rosa.Class_XML_Santa_Rosa_Envio;

/**
 * Holds no state of its own and serves only as a home for the static reset method.
 */
public class Class_NFSe_Reseta_Variaveis_XML {
    /**
     * Protected and static, so code in package nfse (or a subclass) calls it without an instance.
     * It takes no input and returns nothing, and calling it twice in a row only writes null over
     * null.
     */
    protected static void Resetar_Variaveis() {

        // Reseta dados Frederico Westphalen
        Class_XML_Frederico_Westphalen.ID_LOTE = null;
        // These are the lot and service header fields. SERIE_LOTE, TIPO_SERVICO and STATUS_SERVICO
        // are cleared along with ID_LOTE, so none of the four carries over from the previous
        // emission on its own.
        Class_XML_Frederico_Westphalen.SERIE_LOTE = null;
        Class_XML_Frederico_Westphalen.TIPO_SERVICO = null;
        Class_XML_Frederico_Westphalen.STATUS_SERVICO = null;

        // Eleven monetary and rate fields run from VALOR_SERVICO to VALOR_DESCONTO_INCONDICIONADO.
        // Each receives null rather than a zero value, so after the reset they hold no value at
        // all.
        Class_XML_Frederico_Westphalen.VALOR_SERVICO = null;
        Class_XML_Frederico_Westphalen.VALOR_DEDUCOES = null;
        Class_XML_Frederico_Westphalen.VALOR_PIS = null;
        Class_XML_Frederico_Westphalen.VALOR_COFINS = null;
        Class_XML_Frederico_Westphalen.VALOR_INSS = null;
        Class_XML_Frederico_Westphalen.VALOR_IR = null;
        Class_XML_Frederico_Westphalen.VALOR_CSLL = null;
        Class_XML_Frederico_Westphalen.VALOR_OUTRAS_RETENCOES = null;
        Class_XML_Frederico_Westphalen.ALIQUOTA = null;
        Class_XML_Frederico_Westphalen.VALOR_DESCONTO_CONDICIONADO = null;
        Class_XML_Frederico_Westphalen.VALOR_DESCONTO_INCONDICIONADO = null;

        // Tax and service classification fields. The Frederico Westphalen block clears no
        // NATUREZA_OPERACAO anywhere in this method, whereas the Pato Branco, Porto Alegre and
        // Santa Rosa blocks do.
        Class_XML_Frederico_Westphalen.ISS_RETIDO = null;
        Class_XML_Frederico_Westphalen.CODIGO_SERVICO = null;
        Class_XML_Frederico_Westphalen.CODIGO_TRIBUTACAO_MUNICIPIO = null;
        Class_XML_Frederico_Westphalen.IBGE_MUNICIPIO_INSCIDENCIA = null;
        Class_XML_Frederico_Westphalen.IBGE_MUNICIPIO_PRESTACAO = null;
        Class_XML_Frederico_Westphalen.EXIGIBILIDADE_ISS = null;
        Class_XML_Frederico_Westphalen.OPTANTE_SIMPLES_NACIONAL = null;
        Class_XML_Frederico_Westphalen.INCENTIVO_FISCAL = null;
        Class_XML_Frederico_Westphalen.SERVICO_PRESTADO = null;

        // Twelve TOMADOR fields, from NOME_TOMADOR through the address parts to EMAIL_TOMADOR. All
        // of them are cleared together, so address pieces from one emission cannot mix with those
        // of the next.
        Class_XML_Frederico_Westphalen.NOME_TOMADOR = null;
        Class_XML_Frederico_Westphalen.CPF_TOMADOR = null;
        Class_XML_Frederico_Westphalen.IM_TOMADOR = null;
        Class_XML_Frederico_Westphalen.ENDERECO_TOMADOR = null;
        Class_XML_Frederico_Westphalen.NUMERO_TOMADOR = null;
        Class_XML_Frederico_Westphalen.COMPLEMENTO_TOMADOR = null;
        Class_XML_Frederico_Westphalen.BAIRRO_TOMADOR = null;
        Class_XML_Frederico_Westphalen.CEP_TOMADOR = null;
        Class_XML_Frederico_Westphalen.IBGE_TOMADOR = null;
        Class_XML_Frederico_Westphalen.UF_TOMADOR = null;
        Class_XML_Frederico_Westphalen.FONE_TOMADOR = null;
        Class_XML_Frederico_Westphalen.EMAIL_TOMADOR = null;

        // The PRESTADOR identification fields, together with REGIME_TRIBUTACAO and CODIGO_CNAE,
        // which this method groups with them rather than with the service fields.
        Class_XML_Frederico_Westphalen.CNPJ_PRESTADOR = null;
        Class_XML_Frederico_Westphalen.IM_PRESTADOR = null;
        Class_XML_Frederico_Westphalen.REGIME_TRIBUTACAO = null;
        Class_XML_Frederico_Westphalen.CODIGO_CNAE = null;

        // The three INTERMEDIARIO fields are cleared even if a given emission never fills them, so
        // values set for an earlier emission cannot reappear.
        Class_XML_Frederico_Westphalen.CPF_INTERMEDIARIO = null;
        Class_XML_Frederico_Westphalen.IM_INTERMEDIARIO = null;
        Class_XML_Frederico_Westphalen.NOME_INTERMEDIARIO = null;

        // DATA is assigned only in this block; none of the other four classes gets a DATA
        // assignment in this method.
        Class_XML_Frederico_Westphalen.DATA = null;

        // Reseta dados Pato Branco

        Class_XML_Pato_Branco.ID_LOTE = null;
        // The same header names, now on Class_XML_Pato_Branco. Each class has its own static
        // copies, so the Frederico Westphalen block above left these untouched.
        Class_XML_Pato_Branco.SERIE_LOTE = null;
        Class_XML_Pato_Branco.TIPO_SERVICO = null;
        Class_XML_Pato_Branco.STATUS_SERVICO = null;

        // Pato Branco's eleven monetary and rate fields, with the same names and order as the
        // Frederico Westphalen block.
        Class_XML_Pato_Branco.VALOR_SERVICO = null;
        Class_XML_Pato_Branco.VALOR_DEDUCOES = null;
        Class_XML_Pato_Branco.VALOR_PIS = null;
        Class_XML_Pato_Branco.VALOR_COFINS = null;
        Class_XML_Pato_Branco.VALOR_INSS = null;
        Class_XML_Pato_Branco.VALOR_IR = null;
        Class_XML_Pato_Branco.VALOR_CSLL = null;
        Class_XML_Pato_Branco.VALOR_OUTRAS_RETENCOES = null;
        Class_XML_Pato_Branco.ALIQUOTA = null;
        Class_XML_Pato_Branco.VALOR_DESCONTO_CONDICIONADO = null;
        Class_XML_Pato_Branco.VALOR_DESCONTO_INCONDICIONADO = null;

        Class_XML_Pato_Branco.ISS_RETIDO = null;
        Class_XML_Pato_Branco.CODIGO_SERVICO = null;
        // Unlike the Frederico Westphalen block, this one also clears NATUREZA_OPERACAO, placed
        // between CODIGO_SERVICO and CODIGO_TRIBUTACAO_MUNICIPIO.
        Class_XML_Pato_Branco.NATUREZA_OPERACAO = null;
        Class_XML_Pato_Branco.CODIGO_TRIBUTACAO_MUNICIPIO = null;
        Class_XML_Pato_Branco.IBGE_MUNICIPIO_INSCIDENCIA = null;
        Class_XML_Pato_Branco.IBGE_MUNICIPIO_PRESTACAO = null;
        Class_XML_Pato_Branco.EXIGIBILIDADE_ISS = null;
        Class_XML_Pato_Branco.OPTANTE_SIMPLES_NACIONAL = null;
        Class_XML_Pato_Branco.INCENTIVO_FISCAL = null;
        Class_XML_Pato_Branco.SERVICO_PRESTADO = null;

        // The TOMADOR fields for Pato Branco. Like the Porto Alegre, Santa Rosa and Crissiumal
        // blocks, this block ends with the INTERMEDIARIO group and has no DATA assignment.
        Class_XML_Pato_Branco.NOME_TOMADOR = null;
        Class_XML_Pato_Branco.CPF_TOMADOR = null;
        Class_XML_Pato_Branco.IM_TOMADOR = null;
        Class_XML_Pato_Branco.ENDERECO_TOMADOR = null;
        Class_XML_Pato_Branco.NUMERO_TOMADOR = null;
        Class_XML_Pato_Branco.COMPLEMENTO_TOMADOR = null;
        Class_XML_Pato_Branco.BAIRRO_TOMADOR = null;
        Class_XML_Pato_Branco.CEP_TOMADOR = null;
        Class_XML_Pato_Branco.IBGE_TOMADOR = null;
        Class_XML_Pato_Branco.UF_TOMADOR = null;
        Class_XML_Pato_Branco.FONE_TOMADOR = null;
        Class_XML_Pato_Branco.EMAIL_TOMADOR = null;

        // The PRESTADOR group for Pato Branco, with the same four names as the first block.
        Class_XML_Pato_Branco.CNPJ_PRESTADOR = null;
        Class_XML_Pato_Branco.IM_PRESTADOR = null;
        Class_XML_Pato_Branco.REGIME_TRIBUTACAO = null;
        Class_XML_Pato_Branco.CODIGO_CNAE = null;

        Class_XML_Pato_Branco.CPF_INTERMEDIARIO = null;
        Class_XML_Pato_Branco.IM_INTERMEDIARIO = null;
        Class_XML_Pato_Branco.NOME_INTERMEDIARIO = null;

        // Reseta dados Porto Alegre XML

        Class_XML_Porto_Alegre.ID_LOTE = null;
        // The Porto Alegre block refers to each field by name. If a field is removed from
        // Class_XML_Porto_Alegre, this method stops compiling; if a field is added there, it is
        // not reset until a line is added here.
        Class_XML_Porto_Alegre.SERIE_LOTE = null;
        Class_XML_Porto_Alegre.TIPO_SERVICO = null;
        Class_XML_Porto_Alegre.STATUS_SERVICO = null;

        // Porto Alegre's monetary and rate fields, the same eleven as in the blocks above.
        Class_XML_Porto_Alegre.VALOR_SERVICO = null;
        Class_XML_Porto_Alegre.VALOR_DEDUCOES = null;
        Class_XML_Porto_Alegre.VALOR_PIS = null;
        Class_XML_Porto_Alegre.VALOR_COFINS = null;
        Class_XML_Porto_Alegre.VALOR_INSS = null;
        Class_XML_Porto_Alegre.VALOR_IR = null;
        Class_XML_Porto_Alegre.VALOR_CSLL = null;
        Class_XML_Porto_Alegre.VALOR_OUTRAS_RETENCOES = null;
        Class_XML_Porto_Alegre.ALIQUOTA = null;
        Class_XML_Porto_Alegre.VALOR_DESCONTO_CONDICIONADO = null;
        Class_XML_Porto_Alegre.VALOR_DESCONTO_INCONDICIONADO = null;

        // The classification group, where NATUREZA_OPERACAO comes before CODIGO_SERVICO.
        Class_XML_Porto_Alegre.ISS_RETIDO = null;
        Class_XML_Porto_Alegre.NATUREZA_OPERACAO = null;
        Class_XML_Porto_Alegre.CODIGO_SERVICO = null;
        Class_XML_Porto_Alegre.CODIGO_TRIBUTACAO_MUNICIPIO = null;
        Class_XML_Porto_Alegre.IBGE_MUNICIPIO_INSCIDENCIA = null;
        Class_XML_Porto_Alegre.IBGE_MUNICIPIO_PRESTACAO = null;
        Class_XML_Porto_Alegre.EXIGIBILIDADE_ISS = null;
        Class_XML_Porto_Alegre.OPTANTE_SIMPLES_NACIONAL = null;
        Class_XML_Porto_Alegre.INCENTIVO_FISCAL = null;
        Class_XML_Porto_Alegre.SERVICO_PRESTADO = null;

        // The TOMADOR fields for Porto Alegre, twelve as in the other blocks.
        Class_XML_Porto_Alegre.NOME_TOMADOR = null;
        Class_XML_Porto_Alegre.CPF_TOMADOR = null;
        Class_XML_Porto_Alegre.IM_TOMADOR = null;
        Class_XML_Porto_Alegre.ENDERECO_TOMADOR = null;
        Class_XML_Porto_Alegre.NUMERO_TOMADOR = null;
        Class_XML_Porto_Alegre.COMPLEMENTO_TOMADOR = null;
        Class_XML_Porto_Alegre.BAIRRO_TOMADOR = null;
        Class_XML_Porto_Alegre.CEP_TOMADOR = null;
        Class_XML_Porto_Alegre.IBGE_TOMADOR = null;
        Class_XML_Porto_Alegre.UF_TOMADOR = null;
        Class_XML_Porto_Alegre.FONE_TOMADOR = null;
        Class_XML_Porto_Alegre.EMAIL_TOMADOR = null;

        // The PRESTADOR group here also assigns NATUREZA_OPERACAO, so that field is nulled twice
        // in this block and ends up null either way.
        Class_XML_Porto_Alegre.CNPJ_PRESTADOR = null;
        Class_XML_Porto_Alegre.IM_PRESTADOR = null;
        Class_XML_Porto_Alegre.REGIME_TRIBUTACAO = null;
        Class_XML_Porto_Alegre.CODIGO_CNAE = null;
        Class_XML_Porto_Alegre.NATUREZA_OPERACAO = null;

        Class_XML_Porto_Alegre.CPF_INTERMEDIARIO = null;
        Class_XML_Porto_Alegre.IM_INTERMEDIARIO = null;
        Class_XML_Porto_Alegre.NOME_INTERMEDIARIO = null;

        // Reseta dados Santa Rosa

        Class_XML_Santa_Rosa_Envio.ID_LOTE = null;
        // Santa Rosa's fields live on Class_XML_Santa_Rosa_Envio, and this block follows the Porto
        // Alegre layout line for line, including NATUREZA_OPERACAO in both the classification and
        // PRESTADOR groups.
        Class_XML_Santa_Rosa_Envio.SERIE_LOTE = null;
        Class_XML_Santa_Rosa_Envio.TIPO_SERVICO = null;
        Class_XML_Santa_Rosa_Envio.STATUS_SERVICO = null;

        // Santa Rosa's monetary and rate fields.
        Class_XML_Santa_Rosa_Envio.VALOR_SERVICO = null;
        Class_XML_Santa_Rosa_Envio.VALOR_DEDUCOES = null;
        Class_XML_Santa_Rosa_Envio.VALOR_PIS = null;
        Class_XML_Santa_Rosa_Envio.VALOR_COFINS = null;
        Class_XML_Santa_Rosa_Envio.VALOR_INSS = null;
        Class_XML_Santa_Rosa_Envio.VALOR_IR = null;
        Class_XML_Santa_Rosa_Envio.VALOR_CSLL = null;
        Class_XML_Santa_Rosa_Envio.VALOR_OUTRAS_RETENCOES = null;
        Class_XML_Santa_Rosa_Envio.ALIQUOTA = null;
        Class_XML_Santa_Rosa_Envio.VALOR_DESCONTO_CONDICIONADO = null;
        Class_XML_Santa_Rosa_Envio.VALOR_DESCONTO_INCONDICIONADO = null;

        Class_XML_Santa_Rosa_Envio.ISS_RETIDO = null;
        Class_XML_Santa_Rosa_Envio.NATUREZA_OPERACAO = null;
        Class_XML_Santa_Rosa_Envio.CODIGO_SERVICO = null;
        Class_XML_Santa_Rosa_Envio.CODIGO_TRIBUTACAO_MUNICIPIO = null;
        Class_XML_Santa_Rosa_Envio.IBGE_MUNICIPIO_INSCIDENCIA = null;
        Class_XML_Santa_Rosa_Envio.IBGE_MUNICIPIO_PRESTACAO = null;
        Class_XML_Santa_Rosa_Envio.EXIGIBILIDADE_ISS = null;
        Class_XML_Santa_Rosa_Envio.OPTANTE_SIMPLES_NACIONAL = null;
        Class_XML_Santa_Rosa_Envio.INCENTIVO_FISCAL = null;
        Class_XML_Santa_Rosa_Envio.SERVICO_PRESTADO = null;

        // The TOMADOR fields for Santa Rosa.
        Class_XML_Santa_Rosa_Envio.NOME_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.CPF_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.IM_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.ENDERECO_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.NUMERO_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.COMPLEMENTO_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.BAIRRO_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.CEP_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.IBGE_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.UF_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.FONE_TOMADOR = null;
        Class_XML_Santa_Rosa_Envio.EMAIL_TOMADOR = null;

        // The PRESTADOR group for Santa Rosa, which repeats the NATUREZA_OPERACAO assignment as in
        // Porto Alegre.
        Class_XML_Santa_Rosa_Envio.CNPJ_PRESTADOR = null;
        Class_XML_Santa_Rosa_Envio.IM_PRESTADOR = null;
        Class_XML_Santa_Rosa_Envio.REGIME_TRIBUTACAO = null;
        Class_XML_Santa_Rosa_Envio.CODIGO_CNAE = null;
        Class_XML_Santa_Rosa_Envio.NATUREZA_OPERACAO = null;

        Class_XML_Santa_Rosa_Envio.CPF_INTERMEDIARIO = null;
        Class_XML_Santa_Rosa_Envio.IM_INTERMEDIARIO = null;
        Class_XML_Santa_Rosa_Envio.NOME_INTERMEDIARIO = null;

        // Reseta dados Crissiumal XML


        Class_XML_Crissiumal.ID_LOTE = null;
        // The Crissiumal block follows the Frederico Westphalen layout but has no DATA line, so
        // neither NATUREZA_OPERACAO nor DATA is assigned on Class_XML_Crissiumal here.
        Class_XML_Crissiumal.SERIE_LOTE = null;
        Class_XML_Crissiumal.TIPO_SERVICO = null;
        Class_XML_Crissiumal.STATUS_SERVICO = null;

        // Crissiumal's eleven monetary and rate fields.
        Class_XML_Crissiumal.VALOR_SERVICO = null;
        Class_XML_Crissiumal.VALOR_DEDUCOES = null;
        Class_XML_Crissiumal.VALOR_PIS = null;
        Class_XML_Crissiumal.VALOR_COFINS = null;
        Class_XML_Crissiumal.VALOR_INSS = null;
        Class_XML_Crissiumal.VALOR_IR = null;
        Class_XML_Crissiumal.VALOR_CSLL = null;
        Class_XML_Crissiumal.VALOR_OUTRAS_RETENCOES = null;
        Class_XML_Crissiumal.ALIQUOTA = null;
        Class_XML_Crissiumal.VALOR_DESCONTO_CONDICIONADO = null;
        Class_XML_Crissiumal.VALOR_DESCONTO_INCONDICIONADO = null;

        Class_XML_Crissiumal.ISS_RETIDO = null;
        Class_XML_Crissiumal.CODIGO_SERVICO = null;
        Class_XML_Crissiumal.CODIGO_TRIBUTACAO_MUNICIPIO = null;
        Class_XML_Crissiumal.IBGE_MUNICIPIO_INSCIDENCIA = null;
        Class_XML_Crissiumal.IBGE_MUNICIPIO_PRESTACAO = null;
        Class_XML_Crissiumal.EXIGIBILIDADE_ISS = null;
        Class_XML_Crissiumal.OPTANTE_SIMPLES_NACIONAL = null;
        Class_XML_Crissiumal.INCENTIVO_FISCAL = null;
        Class_XML_Crissiumal.SERVICO_PRESTADO = null;

        // The TOMADOR fields for Crissiumal.
        Class_XML_Crissiumal.NOME_TOMADOR = null;
        Class_XML_Crissiumal.CPF_TOMADOR = null;
        Class_XML_Crissiumal.IM_TOMADOR = null;
        Class_XML_Crissiumal.ENDERECO_TOMADOR = null;
        Class_XML_Crissiumal.NUMERO_TOMADOR = null;
        Class_XML_Crissiumal.COMPLEMENTO_TOMADOR = null;
        Class_XML_Crissiumal.BAIRRO_TOMADOR = null;
        Class_XML_Crissiumal.CEP_TOMADOR = null;
        Class_XML_Crissiumal.IBGE_TOMADOR = null;
        Class_XML_Crissiumal.UF_TOMADOR = null;
        Class_XML_Crissiumal.FONE_TOMADOR = null;
        Class_XML_Crissiumal.EMAIL_TOMADOR = null;

        Class_XML_Crissiumal.CNPJ_PRESTADOR = null;
        Class_XML_Crissiumal.IM_PRESTADOR = null;
        Class_XML_Crissiumal.REGIME_TRIBUTACAO = null;
        Class_XML_Crissiumal.CODIGO_CNAE = null;

        // These are the last assignments of the method; once they run, every field listed for all
        // five classes is null.
        Class_XML_Crissiumal.CPF_INTERMEDIARIO = null;
        Class_XML_Crissiumal.IM_INTERMEDIARIO = null;
        Class_XML_Crissiumal.NOME_INTERMEDIARIO = null;
    }
}
