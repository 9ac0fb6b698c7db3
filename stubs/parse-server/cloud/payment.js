// Stand-in for the payment gateway (cards, Pix): every charge is created unpaid (Charge.status WAITING);
// only `test|charge|pay`, called with the master key, marks one paid and lands what it pays for.
const crypto = require('crypto');
const { M, SCRIPT_FAILED, fail, me, query, digits, cents, money, ownerAcl, local, moveBalance } = require('./util');

const BANK_URL = 'http://localhost:1337/bank/charge';
const PIX_KEY = '3f1c9a52-7d4e-4b8a-9c2f-5e6d7a8b9c01';
const MINUTES = { PIX: 5, PIX_DEBT: 30, CARD: 24 * 60 };
const CARD_FEE = 0.0399;
const MONTHLY_RATE = 0.0249;
const PLATE = /^[A-Z]{3}[0-9][A-Z0-9][0-9]{2}$/;

// Pix "copia e cola" (BR Code) text with its CRC16-CCITT check digits
function pixCode(chargeId, amountInCents) {
  const tlv = (id, value) => id + String(value.length).padStart(2, '0') + value;
  const payload = tlv('00', '01') + tlv('26', tlv('00', 'br.gov.bcb.pix') + tlv('01', PIX_KEY)) + tlv('52', '0000') +
    tlv('53', '986') + tlv('54', money(amountInCents)) + tlv('58', 'BR') + tlv('59', 'ESTACIONAMENTO ROTATIVO') +
    tlv('60', 'SAO PAULO') + tlv('62', tlv('05', chargeId)) + '6304';
  let crc = 0xffff;
  for (const byte of Buffer.from(payload)) {
    crc ^= byte << 8;
    for (let i = 0; i < 8; i++) crc = (crc & 0x8000 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xffff;
  }
  return payload + crc.toString(16).toUpperCase().padStart(4, '0');
}

async function createCharge(user, fields) {
  const pix = fields.method === 'PIX';
  const minutes = !pix ? MINUTES.CARD : fields.purpose === 'VEHICLE_DEBT' ? MINUTES.PIX_DEBT : MINUTES.PIX;
  const charge = new Parse.Object('Charge', { user, status: 'WAITING', expiresAt: new Date(Date.now() + minutes * 60000), ...fields });
  await charge.save(null, M);
  if (pix) charge.set('qrCode', pixCode(charge.id, fields.amount));
  if (fields.method === 'DEBIT_CARD') charge.set('debitLink', `${BANK_URL}/${charge.id}`);
  return charge.save(null, M);
}

const pixAnswer = charge => ({
  qr_code_string: charge.get('qrCode'),
  expires_in: Math.round((charge.get('expiresAt').getTime() - Date.now()) / 1000),
});

const cardMethod = card => (card.get('type') === 'DEBIT' ? 'DEBIT_CARD' : 'CREDIT_CARD');

async function findCard(user, field, value) {
  const card = value && await query('Card').equalTo('user', user).equalTo('enabled', true).equalTo(field, value).first(M);
  return card || fail(Parse.Error.OBJECT_NOT_FOUND, 'Cartão não encontrado.');
}

function checkCard(number, month, year) {
  const luhn = [...number].reverse().reduce((sum, d, i) => sum + (i % 2 ? [0, 2, 4, 6, 8, 1, 3, 5, 7, 9][d] : Number(d)), 0);
  const now = local();
  const current = Number(now.iso.slice(0, 4)) * 12 + Number(now.iso.slice(5, 7));
  if (number.length < 13 || number.length > 19 || luhn % 10) fail(SCRIPT_FAILED, 'Número de cartão inválido.');
  if (!(month >= 1 && month <= 12) || year * 12 + month < current) fail(SCRIPT_FAILED, 'Cartão vencido ou validade inválida.');
}

// Card data is checked and only its last digits are kept; the card gets an id of its own at the gateway.
Parse.Cloud.define('registerCreditCard', async req => {
  const user = await me(req);
  const p = req.params;
  const number = digits(p.number);
  const month = Number(p.month);
  const year = Number(p.year);
  checkCard(number, month, year);
  if (p.cvv !== undefined && !/^\d{3,4}$/.test(p.cvv)) fail(SCRIPT_FAILED, 'Código de segurança inválido.');
  const card = new Parse.Object('Card', {
    user, enabled: true, type: String(p.type).toLowerCase() === 'debit' ? 'DEBIT' : 'CREDIT', flag: p.flag || 'UNKNOWN',
    lastDigits: number.slice(-4), cardExternalId: `card_${crypto.randomBytes(12).toString('hex')}`,
  });
  card.setACL(new Parse.ACL({ [user.id]: { read: true } }));
  await card.save(null, M);
  return { objectId: card.id };
});

Parse.Cloud.define('deleteCreditCard', async req => {
  const user = await me(req);
  const card = await findCard(user, 'objectId', req.params.creditCardId);
  await card.save({ enabled: false }, M);
  return card.id;
});

// App credits: a Transactions row waits (WAITING_PAYMENT) with its charge until the charge is paid.
async function creditCharge(user, amount, method, card, transactionId) {
  const transaction = new Parse.Object('Transactions', {
    user, value: amount / 100, date: new Date(), type: 'APP_CREDIT', status: 'WAITING_PAYMENT', paymentMethod: method,
    originPaymentBalance: 'USER_BALANCE', ...(card && { card }),
  });
  transaction.setACL(ownerAcl(user));
  await transaction.save(null, M);
  const charge = await createCharge(user, { purpose: 'CREDIT', method, amount, transaction, ...(card && { card }), ...(transactionId && { transactionId }) });
  if (charge.get('debitLink')) await transaction.save({ debitLink: charge.get('debitLink') }, M);
  return charge;
}

// amount in reais, card_id = the card's cardExternalId, transaction_id = the app's id for this purchase
Parse.Cloud.define('purchaseCredits', async req => {
  const user = await me(req);
  const { amount, card_id: cardId, transaction_id: transactionId } = req.params;
  if (!(amount > 0) || !transactionId) fail(SCRIPT_FAILED, 'Valor de compra inválido.');
  const card = await findCard(user, 'cardExternalId', cardId);
  const charge = await creditCharge(user, cents(amount), cardMethod(card), card, transactionId);
  return { debitLink: charge.get('debitLink') };
});

Parse.Cloud.define('purchaseCredits|check', async req => {
  const user = await me(req);
  const charge = await query('Charge').equalTo('transactionId', req.params.transaction_id).equalTo('user', user).first(M);
  if (!charge) fail(Parse.Error.OBJECT_NOT_FOUND, 'Compra não encontrada.');
  if (charge.get('status') !== 'PAID') fail(Parse.Error.TIMEOUT, 'Pagamento ainda não confirmado pelo banco.');
  return { transaction_id: charge.get('transactionId'), status: 'PAID' };
});

// amount in cents
Parse.Cloud.define('purchaseCredits|pix', async req => {
  const user = await me(req);
  const amount = Number(req.params.amount);
  if (!Number.isInteger(amount) || amount <= 0) fail(SCRIPT_FAILED, 'Valor de compra inválido.');
  return pixAnswer(await creditCharge(user, amount, 'PIX'));
});

async function payableNotification(id) {
  const notification = await query('ParkingNotification').get(id, M);
  if (notification.get('status') !== 'NOTIFIED' || notification.get('paid')) fail(SCRIPT_FAILED, 'Esta notificação não está em aberto.');
  return notification;
}

// card_id = the card's cardExternalId; answers the charge (with debitLink for a debit card)
Parse.Cloud.define('payNotification', async req => {
  const user = await me(req);
  const notification = await payableNotification(req.params.notification_id);
  const card = await findCard(user, 'cardExternalId', req.params.card_id);
  return createCharge(user, { purpose: 'PARKING_NOTIFICATION', method: cardMethod(card), card, amount: cents(notification.get('value')), target: notification.id });
});

Parse.Cloud.define('payNotification|pix', async req => {
  const user = await me(req);
  const notification = await payableNotification(req.params.notification_id);
  return pixAnswer(await createCharge(user, { purpose: 'PARKING_NOTIFICATION', method: 'PIX', amount: cents(notification.get('value')), target: notification.id }));
});

// Occupancy-rate invoices are issued to a CPF
const invoiceStatus = invoice => (invoice.get('status') === 'AWAITING_PAYMENT' && invoice.get('dueDate') < new Date() ? 'EXPIRED' : invoice.get('status'));

Parse.Cloud.define('occupancy-rate-invoices|user', async req => {
  const user = await me(req);
  const invoices = await query('OccupancyRateInvoices').equalTo('cpf', user.get('cpf')).include('city').descending('dueDate').find(M);
  const optional = date => (date ? local(date).iso : undefined);
  return invoices.map(invoice => ({
    value: invoice.get('value'),
    id: invoice.id,
    city_name: invoice.get('city').get('name'),
    payment_type: invoice.get('paymentType'),
    address: invoice.get('address'),
    date_start: local(invoice.get('dateStart')).iso,
    date_end: local(invoice.get('dateEnd')).iso,
    created_at: local(invoice.createdAt).iso,
    due_date: local(invoice.get('dueDate')).iso,
    plate: invoice.get('plate'),
    date_paid: optional(invoice.get('datePaid')),
    payment_origin: invoice.get('paymentOrigin'),
    payment_method: invoice.get('paymentMethod'),
    observation: invoice.get('observation'),
    status: invoiceStatus(invoice),
    allowed_to_pay: invoiceStatus(invoice) === 'AWAITING_PAYMENT',
    city_id: invoice.get('city').id,
    identification: invoice.get('identification'),
  }));
});

async function payableInvoice(user, id) {
  const invoice = await query('OccupancyRateInvoices').equalTo('cpf', user.get('cpf')).equalTo('objectId', id).first(M);
  if (!invoice) fail(Parse.Error.OBJECT_NOT_FOUND, 'Fatura não encontrada.');
  if (invoiceStatus(invoice) !== 'AWAITING_PAYMENT') fail(SCRIPT_FAILED, 'Esta fatura não pode ser paga.');
  return invoice;
}

Parse.Cloud.define('payOccupancyRate|pix', async req => {
  const user = await me(req);
  const invoice = await payableInvoice(user, req.params.identification);
  return pixAnswer(await createCharge(user, { purpose: 'OCCUPANCY_RATE', method: 'PIX', amount: invoice.get('value'), target: invoice.id }));
});

for (const [name, method] of [['payOccupancyRate|credit-card', 'CREDIT_CARD'], ['payOccupancyRate|debit-card', 'DEBIT_CARD']]) {
  Parse.Cloud.define(name, async req => {
    const user = await me(req);
    const invoice = await payableInvoice(user, req.params.occupancy_rate_id);
    const card = await findCard(user, 'objectId', req.params.credit_card_id);
    await createCharge(user, { purpose: 'OCCUPANCY_RATE', method, card, amount: invoice.get('value'), target: invoice.id });
  });
}

// Vehicle debts (taxes, fines) found by plate
async function processingCodes() {
  const charges = await query('Charge').equalTo('purpose', 'VEHICLE_DEBT').equalTo('status', 'WAITING')
    .greaterThan('expiresAt', new Date()).find(M);
  return new Set(charges.flatMap(charge => charge.get('invoiceCodes')));
}

async function debtSummary(plates) {
  const valid = plates.filter(plate => PLATE.test(plate));
  const debts = await query('VehicleDebts').containedIn('plate', valid).notEqualTo('paymentStatus', 'PAID').ascending('dueDate').find(M);
  const processing = await processingCodes();
  return {
    vehicle_debts: debts.map(debt => ({
      plate: debt.get('plate'),
      vehicle_model: debt.get('vehicleModel'),
      vehicle_type: debt.get('vehicleType'),
      description: debt.get('description'),
      invoice_code: debt.get('invoiceCode'),
      order: debt.get('order'),
      amount: money(cents(debt.get('amount'))),
      due_date: local(debt.get('dueDate')).date,
      debt_status: debt.get('debtStatus'),
      payment_status: processing.has(debt.get('invoiceCode')) ? 'PROCESSING' : debt.get('paymentStatus'),
    })),
    vehicle_without_debts: valid.filter(plate => !debts.some(debt => debt.get('plate') === plate)),
    vehicle_errors: plates.filter(plate => !PLATE.test(plate)),
  };
}

Parse.Cloud.define('payment-debt|user|vehicles', async req => {
  const vehicles = await query('Vehicle').equalTo('user', await me(req)).doesNotExist('deletedAt').find(M);
  return debtSummary([...new Set(vehicles.map(vehicle => String(vehicle.get('plate') || '').toUpperCase()))]);
});

Parse.Cloud.define('payment-debt|user|vehicle', async req => {
  await me(req);
  return debtSummary([String(req.params.plate || '').toUpperCase().replace(/[^A-Z0-9]/g, '')]);
});

async function payableDebts(invoiceCodes) {
  const codes = (invoiceCodes || []).map(Number);
  const debts = await query('VehicleDebts').containedIn('invoiceCode', codes).find(M);
  if (!codes.length || debts.length !== new Set(codes).size) fail(Parse.Error.OBJECT_NOT_FOUND, 'Débito não encontrado.');
  const processing = await processingCodes();
  if (debts.some(debt => debt.get('paymentStatus') !== 'ALLOWED_TO_PAY' || processing.has(debt.get('invoiceCode')))) {
    fail(SCRIPT_FAILED, 'Há débitos selecionados que não podem ser pagos agora.');
  }
  return { codes, principal: debts.reduce((sum, debt) => sum + cents(debt.get('amount')), 0) };
}

// Card payments carry a 3.99% fee and up to 12 instalments at 2.49% a month; Pix pays the principal at once.
function quotation(principal, method) {
  const simulation = (n, installment, total, type) => ({
    installment_number: n, installment_value: money(installment), operation_type: type, total_value: money(total),
    cet: ((total / principal - 1) * 100).toFixed(2), additional_value: money(total - principal),
    value_without_coupon: money(installment), total_value_without_coupon: money(total), coupon: false,
  });
  if (method === 'PIX') {
    return { principal: money(principal), fee_value: '0.00', installment_simulations: [simulation(1, principal, principal, 'PIX')] };
  }
  const fee = Math.round(principal * CARD_FEE);
  const base = principal + fee;
  const simulations = Array.from({ length: 12 }, (_, i) => {
    const n = i + 1;
    const installment = n === 1 ? base : Math.ceil(base * MONTHLY_RATE / (1 - (1 + MONTHLY_RATE) ** -n));
    return simulation(n, installment, installment * n, 'CREDIT');
  });
  return { principal: money(principal), fee_value: money(fee), installment_simulations: simulations };
}

Parse.Cloud.define('payment-debt|quotation', async req => {
  await me(req);
  const { payment_method: method } = req.params;
  if (!['PIX', 'CREDIT_CARD'].includes(method)) fail(SCRIPT_FAILED, 'Forma de pagamento inválida.');
  return quotation((await payableDebts(req.params.invoice_codes)).principal, method);
});

Parse.Cloud.define('payment-debt|pix', async req => {
  const user = await me(req);
  const { codes, principal } = await payableDebts(req.params.invoice_codes);
  return pixAnswer(await createCharge(user, { purpose: 'VEHICLE_DEBT', method: 'PIX', amount: principal, invoiceCodes: codes }));
});

Parse.Cloud.define('payment-debt|credit-card', async req => {
  const user = await me(req);
  const p = req.params;
  const { codes, principal } = await payableDebts(p.invoice_codes);
  checkCard(digits(p.card_number), Number(p.expiration_month), Number(String(p.expiration_year).padStart(4, '20')));
  if (!/^\d{3,4}$/.test(String(p.security_code))) fail(SCRIPT_FAILED, 'Código de segurança inválido.');
  const option = quotation(principal, 'CREDIT_CARD').installment_simulations[Number(p.installments) - 1];
  if (!option) fail(SCRIPT_FAILED, 'Número de parcelas inválido.');
  await createCharge(user, {
    purpose: 'VEHICLE_DEBT', method: 'CREDIT_CARD', amount: cents(option.total_value), invoiceCodes: codes, installments: option.installment_number,
  });
});

// What a paid charge lands, by purpose
const LAND = {
  CREDIT: async (charge, user) => {
    const transaction = await charge.get('transaction').fetch(M);
    await moveBalance(user, 'USER_BALANCE', null, charge.get('amount'), { type: 'APP_CREDIT', paymentMethod: transaction.get('paymentMethod') }, transaction);
  },
  PARKING_NOTIFICATION: async charge => {
    const notification = await query('ParkingNotification').get(charge.get('target'), M);
    await notification.save({ status: 'PAID', paid: true, user: charge.get('user') }, M);
  },
  OCCUPANCY_RATE: async charge => {
    const invoice = await query('OccupancyRateInvoices').get(charge.get('target'), M);
    const method = { PIX: 'PIX', CREDIT_CARD: 'CREDIT', DEBIT_CARD: 'DEBIT' }[charge.get('method')];
    await invoice.save({ status: 'PAID', datePaid: new Date(), paymentMethod: method, paymentOrigin: 'APP_USER' }, M);
  },
  VEHICLE_DEBT: async charge => {
    const debts = await query('VehicleDebts').containedIn('invoiceCode', charge.get('invoiceCodes')).find(M);
    debts.forEach(debt => debt.set({ paymentStatus: 'PAID', debtStatus: 'Pago' }));
    await Parse.Object.saveAll(debts, M);
  },
};

// Test hook, master key only: pays the waiting charge given by charge_id or qr_code_string.
Parse.Cloud.define('test|charge|pay', async req => {
  if (!req.master) fail(Parse.Error.OPERATION_FORBIDDEN, 'Somente com a master key.');
  const p = req.params;
  const charges = query('Charge').equalTo('status', 'WAITING');
  if (p.charge_id) charges.equalTo('objectId', p.charge_id);
  if (p.qr_code_string) charges.equalTo('qrCode', p.qr_code_string);
  const charge = await charges.first(M);
  if (!charge) fail(Parse.Error.OBJECT_NOT_FOUND, 'Nenhuma cobrança aguardando pagamento.');
  if (charge.get('expiresAt') < new Date()) fail(SCRIPT_FAILED, 'Cobrança expirada.');
  const user = await charge.get('user').fetch(M);
  await LAND[charge.get('purpose')](charge, user);
  await charge.save({ status: 'PAID' }, M);
  return charge.id;
});
